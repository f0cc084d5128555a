import static org.junit.Assert.assertEquals;

import java.applet.Applet;
import java.awt.Choice;
import java.awt.Color;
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
		Path page = folder.getRoot().toPath().resolve("index.html");
		Files.writeString(page.resolveSibling("menu.txt"), menu);
		Files.writeString(page, "<applet code=DropDownMenu.class width=200 height=60>"
			+ "<param name=textfile value=menu.txt>" + params + "</applet>");
		return AppletViewer.open(page);
	}

	@Test
	public void
	menuShowsLabelsInFileOrderInPageColours() throws Exception {
		Applet a = open("<param name=appletbgcolor value=0000FF><param name=menubgcolor value=zz>"
			+ "<param name=textcolor value=FF0000>", "B|b.html|_self\nA|a.html|_blank\nC|c.html|main\n");
		Choice c = (Choice) a.getComponent(0);
		assertEquals(3, c.getItemCount());
		assertEquals("B", c.getItem(0));
		assertEquals("A", c.getItem(1));
		assertEquals("C", c.getItem(2));
		assertEquals(Color.blue, a.getBackground());
		assertEquals(Color.white, c.getBackground());
		assertEquals(Color.red, c.getForeground());
	}
}
