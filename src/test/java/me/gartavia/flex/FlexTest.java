package me.gartavia.flex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the plug-in on the stand-in server, enabled as its main method does, and reads what each
 * player received and what was logged.
 */
public class FlexTest {

	/**
	 * A new empty folder for each test method, so files the plug-in copies on enable never carry
	 * over to the next test; within one test, repeated start calls reuse it.
	 */
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	/**
	 * Filled by the handler that start attaches, in the order messages are logged; tests compare
	 * it whole, so an empty list means nothing was logged.
	 */
	private final List<String> log = new ArrayList<>();
	private Server server;

	/** Enables the plug-in on a new server, Steve joins with every permission and Alex with none, then runs the lines. */
	private Flex start(String... lines) throws Exception {
		server = new Server();
		// The data folder becomes the temporary root joined with the name from plugin.yml, which
		// the tests expect to be Flex.
		Flex flex = (Flex)server.enable(plugins.getRoot());
		flex.getLogger().addHandler(new Handler() {
			public void publish(LogRecord record) {
				log.add(record.getMessage());
			}
			public void flush() {
			}
			public void close() {
			}
		});
		// Steve holds the three permissions the commands need and Alex holds none, which is why
		// Alex only ever gets the permission error.
		server.run("join Steve flex.flex flex.flash flex.humble");
		server.run("join Alex");
		for (String line : lines) {
			server.run(line);
		}
		return flex;
	}

	private List<String> received(String name) {
		return server.getPlayer(name).received;
	}

	private static String colored(String message) {
		// Replaces every &, not only those before a code, so tests expecting a lone & to survive,
		// like "No prefix & more", spell the section sign out directly.
		return message.replace('&', '\u00A7');
	}

	/** Both players received these messages, and each was logged once for each of them. */
	private void assertBroadcast(String... messages) {
		List<String> expected = new ArrayList<>();
		List<String> logged = new ArrayList<>();
		for (String message : messages) {
			expected.add(colored(message));
			// Two players are online, so one broadcast means two log entries; the three console
			// messages, for example, expect six, in pairs.
			logged.addAll(List.of(colored(message), colored(message)));
		}
		assertEquals(expected, received("Steve"));
		assertEquals(expected, received("Alex"));
		assertEquals(logged, log);
	}

	@Test
	public void enableCopiesTheFilesAndKeepsAnEditedLang() throws Exception {
		start();
		assertTrue(new File(plugins.getRoot(), "Flex/config.yml").exists());
		File lang = new File(plugins.getRoot(), "Flex/lang.yml");
		// The second start enables into the same folder, so the reply shows whether the edited
		// lang.yml was kept or overwritten.
		Files.writeString(lang.toPath(), Files.readString(lang.toPath()).replace("is feeling humble", "bows"));
		start("as Steve humble");
		assertEquals(List.of(colored("&a&8[&aFlex&8] &aSteve bows.")), received("Alex"));
	}

	@Test
	public void flexShowsTheHeldItemToEveryone() throws Exception {
		start("hold Steve DIAMOND_SWORD", "as Steve flex");
		assertBroadcast("&6&8[&6Flex&8] &6Steve flexes their Diamond Sword&6!");
	}

	@Test
	public void flashShowsTheHeldItemToEveryone() throws Exception {
		start("hold Steve IRON_INGOT &bLucky Ingot", "as Steve flash");
		assertBroadcast("&b&8[&bFlex&8] &bSteve flashes their &bLucky Ingot&b!");
	}

	@Test
	public void humbleNamesTheSenderToEveryone() throws Exception {
		start("as Steve humble");
		assertBroadcast("&a&8[&aFlex&8] &aSteve is feeling humble.");
	}

	@Test
	public void theConsoleBroadcastsItsOwnMessages() throws Exception {
		start("flex", "flash", "humble");
		assertBroadcast("&6&8[&6Flex&8] &6The console flexes its power!",
				"&b&8[&bFlex&8] &bThe console flashes its logs!",
				"&a&8[&aFlex&8] &aThe console is feeling humble.");
	}

	@Test
	public void theItemIsNamedByItsDisplayNameElseByItsTitleCasedMaterial() throws Exception {
		start("hold Steve GOLD_INGOT &eShiny", "as Steve flex", "hold Steve IRON_INGOT", "as Steve flash");
		assertEquals(List.of(colored("&6&8[&6Flex&8] &6Steve flexes their &eShiny&6!"),
				colored("&b&8[&bFlex&8] &bSteve flashes their Iron Ingot&b!")), received("Steve"));
	}

	@Test
	public void anEmptyHandOrAMissingPermissionIsToldToTheSenderAlone() throws Exception {
		// Steve's hand starts empty, so the first flex already fails; holding AIR then covers the
		// explicitly empty hand for flash.
		start("as Steve flex", "hold Steve AIR", "as Steve flash", "as Alex flex", "as Alex flash", "as Alex humble");
		String emptyHand = colored("&c&8[&cFlex&8] &cYou have nothing in your hand.");
		String noPermission = colored("&c&8[&cFlex&8] &cYou do not have permission.");
		assertEquals(List.of(emptyHand, emptyHand), received("Steve"));
		assertEquals(List.of(noPermission, noPermission), received("Alex"));
		assertEquals(List.of(), log);
	}

	@Test
	public void convertPutsInThePrefixInTheColourBeforeItOrNoneAndTranslatesCodes() throws Exception {
		Flex flex = start();
		assertEquals(colored("&c&8[&cFlex&8] &cHi &lthere"), flex.convert("&c(p)Hi &lthere"));
		assertEquals(colored("&a&8[&aFlex&8] &a!"), flex.convert("&a(P)!"));
		// With no colour code before (p), the prefix gets no leading colour and nothing follows
		// it.
		assertEquals(colored("&8[Flex&8] Hi"), flex.convert("(p)Hi"));
		assertEquals("\u00A7bNo prefix & more", flex.convert("&bNo prefix & more"));
	}

}
