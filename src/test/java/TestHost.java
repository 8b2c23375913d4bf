/*
 * Stands in for an applet viewer by acting as both AppletStub and AppletContext for one Legends.
 * Parameters come from the params map, both bases are the given URL, and each status string is
 * appended to status for tests to read. show() puts the applet, sized 240x200, in a visible Frame
 * before init(), and close() disposes of it. Audio clips do nothing, and the calls for other
 * applets and streams return null or do nothing.
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.applet.Applet;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// The host's part for tests: what the applet viewer hands Legends (stub, context,
// a silent AudioClip as on these machines without audio, a Frame under Xvfb).
class TestHost implements AppletStub, AppletContext {
	final URL codeBase;
	final Map<String, String> params = new HashMap<>();
	final List<String> status = new ArrayList<>();
	/**
	 * Set up as the stub here, so getParameter and getCodeBase work even when show() is never
	 * called, as in the zipper test.
	 */
	final Legends legends = new Legends();
	Frame frame;

	TestHost(URL codeBase) {
		this.codeBase = codeBase;
		legends.setStub(this);
	}

	// shows Legends in a 240x200 frame, as the host does before init()
	Legends show() {
		frame = new Frame("Legends");
		// A null layout lets setBounds fix the applet at exactly 240x200 inside the larger 260x240
		// frame.
		frame.setLayout(null);
		frame.add(legends);
		legends.setBounds(0, 0, 240, 200);
		frame.setSize(260, 240);
		frame.setVisible(true);
		return legends;
	}

	void close() {
		// frame stays null when show() was never called.
		if (frame != null) frame.dispose();
	}

	public void showStatus(String s) { status.add(s); }
	public boolean isActive() { return true; }
	public URL getDocumentBase() { return codeBase; }
	public URL getCodeBase() { return codeBase; }
	/**
	 * Returns null for any name not put into params.
	 */
	public String getParameter(String name) { return params.get(name); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) { }
	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
	/**
	 * Each call returns a new clip whose play, loop and stop do nothing.
	 */
	public AudioClip getAudioClip(URL url) {
		return new AudioClip() {
			public void play() { }
			public void loop() { }
			public void stop() { }
		};
	}
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return null; }
	public void showDocument(URL url) { }
	public void showDocument(URL url, String target) { }
	public void setStream(String key, InputStream stream) { }
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return null; }
}
