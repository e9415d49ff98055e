/*
 * Tests type lines such as "join Steve op", "Steve: /utitle" or "tab Steve: /utitle " into a
 * server over a temporary folder and compare the printed output, each line prefixed by its
 * recipient. ticks advances the scheduler; config edits config.yml ahead of a reload; restart
 * enables the plugin again over the same files.
 */
package mc.zerox.Utitle;

import static org.junit.Assert.*;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

// The plug-in through the stand-in server; a local update server answers 2.0.
public class UtitleTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Shared by every sender and broadcast; run and ticks drain it.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private HttpServer http;

	@Before
	public void start() throws Exception {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", exchange -> {
			// Length 0 means a chunked reply of any size.
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write("2.0\n".getBytes());
			exchange.close();
		});
		http.start();
		// Set before restart so the check in onEnable already reaches this server.
		System.setProperty("utitle.update-url", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
		restart();
	}

	@After
	public void stop() {
		http.stop(0);
	}

	private void restart() throws Exception {
		server = new Server(folder.getRoot(), new PrintStream(out, true, "UTF-8"));
		// Drops what enabling printed, so each test sees only its own output.
		out.reset();
	}

	// All printed since the last call.
	private String run(String... lines) throws Exception {
		for (String line : lines) server.line(line);
		String printed = out.toString("UTF-8");
		out.reset();
		return printed;
	}

	private String ticks(int n) throws Exception {
		for (int i = 0; i < n; i++) server.tick();
		return run();
	}

	private void config(String text, String replacement) throws Exception {
		Path file = folder.getRoot().toPath().resolve("plugins/Utitle/config.yml");
		// Replaces every match, so ": true" to ": false" switches every option written that way.
		Files.write(file, new String(Files.readAllBytes(file), "UTF-8").replace(text, replacement).getBytes("UTF-8"));
	}

	@Test
	public void helpForNoOrUnknownArgument() throws Exception {
		run("join Steve");
		String help = run("Steve: /utitle");
		assertTrue(help.endsWith("[Steve] §6/utitle reload:§f to reload the configuration file.\n"));
		// An unknown argument gives the same help, and the console gets it under its own name.
		assertEquals(help, run("Steve: /utitle x"));
		assertEquals(help.replace("Steve", "console"), run("utitle"));
		assertEquals(help.replace("Steve", "console"), run("utitle x"));
	}

	@Test
	public void versionFromPluginYml() throws Exception {
		run("join Steve");
		String version = run("Steve: /utitle Version");
		assertEquals("[Steve] §8[§6Utitle§8] §fthe version is: §a1.0\n", version);
		// The argument matches in any case: Version and version both work, with 1.0 coming from
		// plugin.yml.
		assertEquals(version.replace("Steve", "console"), run("utitle version"));
	}

	@Test
	public void reloadReadsTheFileAgain() throws Exception {
		String reloaded = "] §8[§6Utitle§8]§r §aThe configuration has been reloaded.\n";
		// Recolours the player's join broadcast so Alex's line proves the file was read again.
		config("&7%player%'", "&a%player%'");
		assertTrue(run("join Steve", "Steve: /utitle RELOAD").endsWith("[Steve" + reloaded));
		assertTrue(run("join Alex").endsWith("[broadcast] §8[§a+§8] §aAlex\n"));
		assertTrue(run("utitle reload").endsWith("[console" + reloaded));
	}

	@Test
	public void tabCompletesTheFirstArgument() throws Exception {
		// The trailing space makes an empty first argument, kept by the stub's split with limit
		// -1.
		assertTrue(run("join Steve", "tab Steve: /utitle ").endsWith("[Steve] completions: [Reload, Version]\n"));
	}

	@Test
	public void joinMessagesAndQuitBroadcast() throws Exception {
		assertTrue(run("join Steve").endsWith("[Steve] §eWelcome to the server!\n[Steve] §7Hello §fSteve§7, read the rules with /rules.\n[Steve] §7Have fun!\n[broadcast] §8[§a+§8] §7Steve\n"));
		assertEquals("[broadcast] §8[§c-§8] §7Steve\n", run("quit Steve"));
	}

	@Test
	public void disabledPartsSendNothing() throws Exception {
		config(": true", ": false");
		run("utitle reload");
		// Check-update goes off too; only the default join message remains and no bar follows.
		assertEquals("[broadcast] §eSteve joined the game\n", run("join Steve") + ticks(40));
	}

	@Test
	public void titleAndActionBarForTheFirstJoinThenAfterARestart() throws Exception {
		assertTrue(run("join Steve").startsWith("[Steve] title: §6Welcome, Steve! / §eEnjoy your first day (10, 70, 20 ticks)\n"));
		String bars = ticks(200);
		// Five bars over ten seconds: one per second until the countdown cancels the timer.
		assertEquals(5, bars.split("\n").length);
		assertTrue(bars.startsWith("[Steve] ACTION_BAR: §bHello Steve, first time here?\n"));
		run("quit Steve");
		restart(); // only data.yml tells that Steve has been here
		assertTrue(run("join Steve").startsWith("[Steve] title: §6Welcome back / §eSteve (10, 70, 20 ticks)\n"));
		// Twenty ticks hold exactly one bar for the returning player.
		assertEquals("[Steve] ACTION_BAR: §bWelcome back, Steve\n", ticks(20));
	}

	@Test
	public void operatorsAreToldOfANewerVersion() throws Exception {
		assertTrue(run("join Alex op").contains("[Alex] §8[§6Utitle§8] §cThere is a new version available. §3[§b2.0§3]\n[Alex] §cYou can download it at: §ahttps://www.spigotmc.org/resources/84869/\n"));
		assertFalse(run("join Steve").contains("version"));
	}

	@Test
	public void noNoticeWhenCheckUpdateIsFalseOrTheCheckFails() throws Exception {
		config("Check-update: true", "Check-update: false");
		http.stop(0);
		// With the check off, reload neither connects nor warns, though the HTTP server is down.
		assertFalse(run("utitle reload").contains("Could not check"));
		assertFalse(run("join Alex op").contains("version"));
		config("Check-update: false", "Check-update: true");
		// Turned back on, the reload fails and logs; latestversion falls back, so Bob sees no
		// notice.
		assertTrue(run("utitle reload").contains("Could not check for updates"));
		assertFalse(run("join Bob op").contains("version"));
	}
}
