// Plain stand-in for the browser's Java plug-in, which hosts the applet: it reads a page's
// <applet> and <param> tags, shows the applet in a Frame, and prints what showDocument is
// asked to open, since there is no browser here to open it.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class
AppletViewer implements AppletStub, AppletContext
{
	private static final Pattern TAG = Pattern.compile("<(applet|param)\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
	private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)\\s*=\\s*(\"([^\"]*)\"|[^\\s>]+)");

	private URL page, folder;
	private Map<String, String> applet = new HashMap<>();
	private Map<String, String> params = new HashMap<>();

	public static void
	main(String args[]) throws Exception {
		open(Path.of(args[0]));
	}

	public static Applet
	open(Path path) throws Exception {
		AppletViewer viewer = new AppletViewer();
		viewer.page = path.toUri().toURL();
		viewer.folder = path.toAbsolutePath().getParent().toUri().toURL();
		Matcher tag = TAG.matcher(Files.readString(path));
		while (tag.find()) {
			Map<String, String> attributes = new HashMap<>();
			Matcher attribute = ATTRIBUTE.matcher(tag.group(2));
			while (attribute.find())
				attributes.put(attribute.group(1).toLowerCase(), attribute.group(3) != null ? attribute.group(3) : attribute.group(2));
			if (tag.group(1).equalsIgnoreCase("applet"))
				viewer.applet = attributes;
			else
				viewer.params.put(attributes.get("name").toLowerCase(), attributes.get("value"));
		}
		Applet a = (Applet) Class.forName(viewer.applet.get("code").replaceAll("\\.class$", "")).getDeclaredConstructor().newInstance();
		a.setStub(viewer);
		Frame frame = new Frame(viewer.page.toString());
		frame.add(a);
		frame.setSize(Integer.parseInt(viewer.applet.get("width")), Integer.parseInt(viewer.applet.get("height")));
		frame.addWindowListener(new WindowAdapter() {
			public void
			windowClosing(WindowEvent e) {
				a.stop();
				a.destroy();
				System.exit(0);
			}
		});
		a.init();
		a.start();
		frame.setVisible(true);
		System.out.println(a.getAppletInfo());
		return a;
	}

	public boolean isActive() { return true; }
	public URL getDocumentBase() { return page; }
	public URL getCodeBase() { return folder; }
	public String getParameter(String name) { return params.get(name.toLowerCase()); }
	public AppletContext getAppletContext() { return this; }
	/**
	 * Resize requests are ignored here, while a browser's plug-in would resize the applet.
	 */
	public void appletResize(int width, int height) {}

	public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }
	/**
	 * This stub always gives null, unlike a browser's plug-in, which returns an Image for the URL.
	 */
	public Image getImage(URL url) { return null; }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
	public void showDocument(URL url) { showDocument(url, "_self"); }
	/**
	 * A browser would open the URL in the named frame; this stub only prints the URL and the
	 * target to standard output.
	 */
	public void showDocument(URL url, String target) { System.out.println("showDocument " + url + " " + target); }
	public void showStatus(String status) {}
	public void setStream(String key, InputStream stream) {}
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
