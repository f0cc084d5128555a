/*
 * Builds a drop-down menu applet from a text file named by the "textfile" parameter, one entry per
 * non-blank line in label|link|target form. init reads the parameters, then getText fills
 * stringLine, processLines splits it into the parallel label, selectedLink and targetFrame arrays,
 * and the Choice is filled from label. lastLabel is the shared index of the last entry and bounds
 * every loop. On a selection, action plays the optional clip and goThere opens the matching link.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.io.DataInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.StringTokenizer;

public class
DropDownMenu extends Applet
{
	
	private Choice c;
	
	private Color appletbgcolor,
		      menubgcolor,
		      textcolor;
	
	/**
	 * Index of the last filled entry, not a count; -1 when the file held no non-blank lines.
	 */
	private int lastLabel;

	private String label[] = new String[100];

	private String selectedLink[] = new String[100];

	private String targetFrame[] = new String[100];

	private String audio;
	private AudioClip sound;
	private boolean soundOn;

	private String selected;
	
	private String textfile;
	Font f;
	String font;
	int fontsize;

	private URL location;

	private URL docBase;

	private String target;

	private int lineNumber;
	private String line;
	private String stringLine[] = new String[100];

	public boolean
	action(Event e,Object arg){
		if(e.target instanceof Choice){
			// soundOn is false when init got no audio clip.
			if(soundOn)
				sound.play();
				
			// Falls back to the visible item text as the link when no label matches; with
			// duplicate labels the last match wins.
			selected=c.getSelectedItem();
			for(int i=0;i<=lastLabel;i++){
				if(c.getSelectedItem().equals(label[i])){
					selected=selectedLink[i];
					target=targetFrame[i];
				}
			}
			goThere(selected, target);
			return true;
		}
		return true;
	}
	
	public String
	getAppletInfo() {
		return "Name: DropDownMenu\n" +
		"Author: Alex Sample\n";
	}

	public void
	getText(String textFile) {

		try {
			if(textFile.startsWith("http"))
				location = new URL(docBase,textFile);
			else
				location = new URL(getDocumentBase(),textFile);
		} catch (MalformedURLException e) {}

		URLConnection conn=null;
		DataInputStream inStream=null;
		lineNumber=0;
	
		try {
			conn=location.openConnection();
			conn.connect();
			inStream=new DataInputStream(conn.getInputStream());

			// Only 100 slots exist in stringLine, label, selectedLink and targetFrame, so lines
			// past the 100th are not read; blank lines hold no entry and are skipped.
			while (lineNumber<stringLine.length && (line=inStream.readLine())!=null) {
				if(line.length()==0)
					continue;
				stringLine[lineNumber]=line;
				lineNumber=lineNumber+1;
			}

			// Turns the count into a last index, so three stored lines give lastLabel 2, which
			// suits the <= loops.
			lineNumber=lineNumber-1;
			lastLabel=lineNumber;
		} catch (Exception e) {}
		try {
			inStream.close();
		} catch (Exception e) {}
	}
	
	public void
	goThere(String url, String windowName){
		try {
			if(url.startsWith("http")) {
				location=new URL(docBase,url);
				getAppletContext().showDocument(location,windowName);
				// With "_self" the page is replaced, so the applet stops itself.
				if (windowName.equals("_self"))
					stop();
			}
			else {
				location=new URL(getDocumentBase(),url);
				getAppletContext().showDocument(location,windowName);
				if (windowName.equals("_self"))
					stop();
			} 
		} catch (MalformedURLException e) {}
	}
	
	public void
	init() {
		System.out.println("(C)copyright 1999 Examplesoft");        
        soundOn = true;
        
		try{
			audio=getParameter("audio");
			sound = getAudioClip(getCodeBase(),audio);
			soundOn = sound!=null;
		} catch(Exception e) {
			soundOn=false;
		}
		
		try {
			// Colors are hex RGB, so "FF0000" gives red; a missing parameter makes parseInt throw
			// and selects the default.
			appletbgcolor = new Color(Integer.parseInt(getParameter("appletbgcolor"), 16));
		} catch (Exception e){
			appletbgcolor = Color.white;
		}
		setBackground(appletbgcolor);

		try {
			menubgcolor = new Color(Integer.parseInt(getParameter("menubgcolor"), 16));
		} catch (Exception e){
			menubgcolor = Color.white;
		}
		
		try {
			textcolor = new Color(Integer.parseInt(getParameter("textcolor"), 16));	
		} catch (Exception e){
			textcolor = Color.black;
		}
		
		try {
			textfile=getParameter("textfile");
		} catch (Exception e) {
			textfile="";
		}
		
		try {
			font=getParameter("font");	
		} catch (Exception e) {
			font="system";
		}
		
		try {
			fontsize=Integer.parseInt(getParameter("fontsize"));	
		} catch (Exception e) {
			fontsize=12;
		}
		
		try {
			f=new Font(font, Font.PLAIN, fontsize);
		} catch (Exception e) {
		}	
		
		// Must run before processLines, which reads stringLine and lastLabel set here.
		getText(textfile);
		processLines();
		
		c = new Choice();
		c.setFont(f);
		for(int i=0;i<=lastLabel;i++) {
			c.addItem(label[i]);
		}
		c.setBackground(menubgcolor);
		c.setForeground(textcolor);
		add(c);
	}
	
	// each line reads: label|link|target frame
	public void
	processLines(){
		for(int i=0;i<=lastLabel;i++){
			// "Home|index.html|_self" yields label Home, link index.html and target _self; six
			// fields repeat the loop and overwrite them.
			StringTokenizer st = new StringTokenizer(stringLine[i],"|");
	        	while (st.hasMoreTokens()) {
	        		label[i]=st.nextToken();
	    			selectedLink[i]=st.nextToken();
	    			targetFrame[i]=st.nextToken();
			}
		}
	}
}
