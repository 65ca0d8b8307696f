/*
 * Runs the plugin end to end on the stub server: each call to run builds a fresh server on this
 * test's temporary plugins folder, feeds it scripted lines and returns all printed output. The
 * folder lasts for the whole test, so what one run saves can be checked by the next run.
 */
package de.evbeto.ipcatcher;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IPCatcherTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Lines are dispatched in order, and each new server starts with no players, so a player line
	 * needs a login earlier in the same run.
	 */
	private String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bukkit server = new Bukkit(folder.getRoot(), new PrintStream(out));
		for(String line : lines)
			server.dispatch(line);
		return out.toString();
	}

	@Test
	public void catchesAndShows() throws Exception {
		// This first run only logs Bob in; the second run, on a new server, expects his address
		// back.
		run("login Bob 192.0.2.2", "stop");
		assertTrue(run("login Cid 192.0.2.3 op", "Cid /ipcatcher show cid", "Cid /ipcatcher show Bob", "Cid /ipcatcher show Eve").contains("Cid is 192.0.2.3\n[Cid] IPCatcher> The IP-Address of the player Bob is 192.0.2.2\n[Cid] IPCatcher> This player is not"));
	}

	@Test
	public void togglesTheCatch() throws Exception {
		assertTrue(run("login Ann 192.0.2.1 op", "Ann /ipcatcher catch", "login Bob 192.0.2.2").contains("now deactivated"));
		// The deactivation carries over from the first run: Bob is not in the list, and catch
		// switches back to activated.
		assertTrue(run("login Ann 192.0.2.1 op", "Ann /ipcatcher show Bob", "Ann /ipcatcher catch").contains("ip-list!\n[Ann] IPCatcher> The automatic catch is now activated"));
	}

	@Test
	public void showsHelpUsageAndRefusals() throws Exception {
		// Bob logs in without op, so his catch is refused; the console line gets the player-only
		// message.
		String out = run("login Ann 192.0.2.1 op", "login Bob 192.0.2.2", "Ann /ipcatcher", "Ann /ipcatcher show", "Bob /ipcatcher catch", "console /ipcatcher", "stop");
		assertTrue(out.startsWith("IPCatcher> IPCatcher v1.0 has been activated"));
		assertTrue(out.contains("IPCatcher-Commands | Version: 1.0 by evbeto"));
		assertTrue(out.contains("[Ann] IPCatcher> /ipcatcher show <name>\n[Bob] IPCatcher> I'm sorry"));
		assertTrue(out.endsWith("\nIPCatcher> You must be a player to use this command!\nIPCatcher> IPCatcher v1.0 has been deactivated\n"));
	}

}
