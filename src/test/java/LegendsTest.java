/*
 * Plays the demo through TestHost and records the part number each time the run thread reports
 * status. It then checks that the parts came in the expected order, that nothing was thrown and
 * that no FILE-ERROR was reported. A second test writes a small model file and checks the objects
 * LoadZipperData builds from it. It also checks that loading the title model, absent from that
 * directory, reports FILE-ERROR.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

// Plays the demo as the host does: init(), start(), run() with the shipped web/data.
public class LegendsTest {
	/**
	 * Starts at -1, set through the Partnr parameter, and ends at 99, the part the wait loop stops
	 * on.
	 */
	static final List<Integer> ORDER = Arrays.asList(-1, 0, 1, 98, 10, 11, 12, 13, 14, 15, 4, 16, 17, 6,
			90, 5, 91, 2, 18, 19, 20, 21, 92, 9, 3, 7, 8, 99);

	@Test
	public void playsEveryPartInOrderFromTheLogo() throws Exception {
		final List<Integer> parts = new ArrayList<>();
		final Throwable[] thrown = new Throwable[1];
		TestHost host = new TestHost(new File("web").toURI().toURL()) {
			// run() shows its status once a frame, on its own thread: note each new part there
			public void showStatus(String s) {
				super.showStatus(s);
				synchronized (parts) {
					// A part is added only when it differs from the last one recorded, so each
					// stretch of frames counts once. notifyAll wakes the waiting test thread.
					if (parts.isEmpty() || parts.get(parts.size() - 1) != legends.partnr) parts.add(legends.partnr);
					parts.notifyAll();
				}
			}
		};
		host.params.put("Partnr", "-1");
		Legends legends = host.show();
		legends.init();
		legends.delay = 0;
		// The handler stores any exception thrown on another thread and wakes the waiter, so the
		// test ends at once and does not run out the timeout.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
			synchronized (parts) {
				thrown[0] = e;
				parts.notifyAll();
			}
		});
		legends.start();
		// Waits up to 300 seconds in one-second slices, until part 99 appears or something is
		// thrown.
		long end = System.currentTimeMillis() + 300000;
		synchronized (parts) {
			while (thrown[0] == null && !parts.contains(99) && System.currentTimeMillis() < end) parts.wait(1000);
		}
		// The thread is stopped and the window closed before the asserts, so a failure leaves
		// neither behind.
		legends.stop();
		host.close();
		assertNull("thrown while playing " + parts, thrown[0]);
		assertEquals(ORDER, parts);
		assertEquals(-1, host.status.indexOf("FILE-ERROR"));
	}

	// zipper.3dc: count-1, then per object numPoints, numPolys, the points, 2*numPolys corner triples
	@Test
	public void loadsTheZipperFormatAndShowsFileErrorForAMissingModel() throws Exception {
		// A temporary code base holding only data/zipper.3dc, so the later title load finds no
		// file.
		File base = Files.createTempDirectory("legends").toFile();
		new File(base, "data").mkdir();
		DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(base, "data/zipper.3dc")));
		// 7 is the count minus one, so 8 objects follow. Each has 3 points and 1 polygon, written
		// as nine coordinates then two corner triples. All 8 are written alike, so the differing
		// colours and heights asserted below must come from the loader.
		out.writeInt(7);
		for (int o = 0; o < 8; o++) {
			out.writeInt(3);
			out.writeInt(1);
			for (int v : new int[] {0, 0, 0, 100, 0, 0, 0, 100, 10, 0, 1, 2, 2, 1, 0}) out.writeInt(v);
		}
		out.close();
		TestHost host = new TestHost(base.toURI().toURL());
		Legends legends = host.legends;
		legends.LoadZipperData();
		assertEquals(8, legends.ocnt);
		assertEquals(2, legends.object1[5].numPolys);
		assertEquals(180, legends.object1[5].poly[1].red);
		assertEquals(30, legends.object1[5].poly[1].blue);
		assertEquals(160, legends.object1[4].poly[0].blue);
		assertEquals(-10, legends.object1[0].point[2].localZ);
		assertEquals(280, legends.object1[0].point[0].y3d);
		assertEquals(-200, legends.object1[5].point[0].y3d);
		// Loading the zipper model alone must report no status. Loading the title model afterwards
		// must report exactly one FILE-ERROR.
		assertTrue(host.status.isEmpty());

		legends.LoadTitleData();
		assertEquals(Arrays.asList("FILE-ERROR"), host.status);
	}
}
