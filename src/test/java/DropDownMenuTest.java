/*
 * Checks the DropDownMenu applet end to end through the AppletViewer stub: each test writes a menu
 * file and an applet page into a temporary folder, loads the applet from that page, and takes its
 * first component as a Choice to check its labels, its colours and the links that choosing entries
 * opens.
 */
import static org.junit.Assert.assertEquals;

import java.applet.Applet;
import java.awt.Choice;
import java.awt.Color;
import java.awt.event.ItemEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class
DropDownMenuTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Applet
	open(String params, String menu) throws Exception {
		// The menu file sits beside index.html, so the relative name given in the textfile
		// parameter points to it.
		Path page = folder.getRoot().toPath().resolve("index.html");
		Files.writeString(page.resolveSibling("menu.txt"), menu);
		Files.writeString(page, "<applet code=DropDownMenu.class width=200 height=60>"
			+ "<param name=textfile value=menu.txt>" + params + "</applet>");
		return AppletViewer.open(page);
	}

	@Test
	public void
	menuShowsLabelsInFileOrderInPageColours() throws Exception {
		// Blank lines in the menu text give no entry, so only three labels appear, in file order;
		// menubgcolor zz is not hex, and the test expects white for it.
		Applet a = open("<param name=appletbgcolor value=0000FF><param name=menubgcolor value=zz>"
			+ "<param name=textcolor value=FF0000>", "B|b.html|_self\n\nA|a.html|_blank\nC|c.html|main\n\n");
		Choice c = (Choice) a.getComponent(0);
		assertEquals(3, c.getItemCount());
		assertEquals("B", c.getItem(0));
		assertEquals("A", c.getItem(1));
		assertEquals("C", c.getItem(2));
		assertEquals(Color.blue, a.getBackground());
		assertEquals(Color.white, c.getBackground());
		assertEquals(Color.red, c.getForeground());
	}

	@Test
	public void
	choosingAnEntryOpensItsLinkInItsFrame() throws Exception {
		// One links to the relative name Two, which resolves against the temporary folder; Two is
		// listed twice, and the test expects the later link and target to win.
		Choice c = (Choice) open("", "One|Two|_self\nTwo|two.html|_blank\n"
			+ "Three|http://example.com/three.html|_top\nTwo|two-again.html|side\n").getComponent(0);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is captured only after open has returned, so the applet info that the viewer
		// prints at start is left out of the compared text.
		System.setOut(new PrintStream(printed, true));
		try {
			for (int i = 0; i < 3; i++) {
				c.select(i);
				// Choice.select fires no item listeners, so the event is dispatched by hand.
				c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getItem(i), ItemEvent.SELECTED));
			}
		} finally {
			System.setOut(out);
		}
		String folderURL = folder.getRoot().toURI().toURL().toString();
		assertEquals("showDocument " + folderURL + "Two _self\n"
			+ "showDocument " + folderURL + "two-again.html side\n"
			+ "showDocument http://example.com/three.html _top\n", printed.toString());
	}
}
