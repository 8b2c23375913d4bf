/*
 * Exercises the 3D classes through their public calls and compares whole-number results. In SinCos
 * the 90-degree entries are exactly 0 and ±16384, so quarter turns come out exact. Each point
 * keeps three stages: rotoX/Y/Z for the turned local point, x3d/y3d/z3d with the object's offset
 * added, and x2d/y2d for the projection.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The 3D engine the parts run through: point3d, obj3d, polygon, viewPoint, world3d, line3d.
public class EngineTest {
	/**
	 * A single table, shared by every rotate call in a test.
	 */
	SinCos sincos = new SinCos();

	/**
	 * Checks the turned local coordinates, before any offset or projection.
	 */
	static void assertRoto(int x, int y, int z, point3d p) {
		assertEquals("x", x, p.rotoX);
		assertEquals("y", y, p.rotoY);
		assertEquals("z", z, p.rotoZ);
	}

	@Test
	public void localRotateTurnsAboutEachAxisByAccumulatedAngles() {
		// Turning (100,0,0) by 90 about y gives x = 100*0 + 0 = 0 and z = 0 - 100*1 = -100. The
		// angles add up, so -90 about y cancels that turn and 90 about z gives (0,100,0). A
		// further 450 makes z 540 % 360 = 180, giving (-100,0,0), while localX keeps 100.
		point3d p = new point3d(100, 0, 0);
		p.localRotate(0, 90, 0, sincos);
		assertRoto(0, 0, -100, p);
		p.localRotate(0, -90, 90, sincos);
		assertRoto(0, 100, 0, p);
		p.localRotate(0, 0, 450, sincos);
		assertRoto(-100, 0, 0, p);
		assertEquals(100, p.localX);
		// By 90 about x, y = 100*0 - 0 = 0 and z = 100*1 + 0 = 100.
		p = new point3d(0, 100, 0);
		p.localRotate(90, 0, 0, sincos);
		assertRoto(0, 0, 100, p);
	}

	@Test
	public void pivotTurnStartsFromTheBakedPoseAfterReset() {
		// The offset from the pivot, (5,0,0), turned 90 about z is (0,5,0), and adding the pivot
		// gives local (5,5,0). After ResetTurn2 the turn starts again from the unchanged src, so
		// the result is the same. Only once src takes the new local point does a second turn give
		// (0,-5,0) + (5,0,0) - (5,0,0)... that is, (0,0,0).
		point3d pivot = new point3d(5, 0, 0);
		point3d p = new point3d(10, 0, 0);
		p.AroundpRotate(0, 0, 90, pivot, sincos);
		assertEquals(5, p.localX);
		assertEquals(5, p.localY);
		assertRoto(5, 5, 0, p);
		p.ResetTurn2();
		p.AroundpRotate(0, 0, 90, pivot, sincos);
		assertEquals(5, p.localY);

		p.srcX = p.localX;
		p.srcY = p.localY;
		p.srcZ = p.localZ;
		p.ResetTurn2();
		p.AroundpRotate(0, 0, 90, pivot, sincos);
		assertEquals(0, p.localX);
		assertEquals(0, p.localY);

		// about one of its own points: the pivot in the object's local space, the origin once
		obj3d o = new obj3d(0, 0, 1000, 2, 0);
		// point[1] sits 10 from point[0] along x. Turned 90 about y it lands at (10,0,-10), which
		// the test expects at world x 10 and z 1000 - 10 = 990.
		o.addLocalPoint(10, 0, 0);
		o.addLocalPoint(20, 0, 0);
		o.AroundpRotate(0, 90, 0, o.point[0], sincos);
		assertEquals(10, o.point[1].x3d);
		assertEquals(990, o.point[1].z3d);
	}

	@Test
	public void translateMovesTheWorldPointAndItsProjection() {
		// At z = 2048 the point projects to the centre (100,83). After moving by (200,100), x2d =
		// 100 + (200 << 10) / 2048 = 200 and y2d = 83 + (100 << 10) / 2048 = 133. Turned 180 about
		// y, z3d becomes -2048, which is not positive, so place() puts x2d at -10000.
		point3d p = new point3d(0, 0, 2048);
		assertEquals(100, p.x2d);
		assertEquals(83, p.y2d);
		p.translate(200, 100, 0);
		assertEquals(200, p.x3d);
		assertEquals(200, p.x2d);
		assertEquals(133, p.y2d);
		p.localRotate(0, 180, 0, sincos);
		assertEquals(200, p.x3d);
		assertEquals(-2048, p.z3d);
		assertTrue(p.x2d < 0);
		obj3d o = new obj3d(0, 0, 1000, 1, 0);
		// Moving by 1048 brings z to 2048, so x2d = 100 + (10 << 10) / 2048 = 105.
		o.addLocalPoint(10, 20, 0);
		o.translate(0, 0, 1048);
		assertEquals(2048, o.point[0].z3d);
		assertEquals(105, o.point[0].x2d);
	}

	@Test
	public void faceNormalsMarkFacesTurnedToTheViewerAndAverageAtThePoints() {
		obj3d o = new obj3d(0, 0, 1000, 4, 2);
		o.addLocalPoint(0, 0, 0);
		o.addLocalPoint(100, 0, 0);
		o.addLocalPoint(0, 100, 0);
		o.addLocalPoint(0, 0, -100);
		// Polygon 0 lies in the xy plane and polygon 1 in the yz plane. Their normals are expected
		// at length 256, as (0,0,256) and (-256,0,0). Point 0 belongs to both, so its normal is
		// their average, (-128,0,128). Point 1 belongs only to polygon 0 and takes its normal.
		o.addLocalPoly(0, 1, 2, 255, 255, 255);
		o.addLocalPoly(0, 2, 3, 255, 255, 255);
		o.setGNormals();
		assertRoto(0, 0, 256, o.poly[0].normal);
		assertRoto(-256, 0, 0, o.poly[1].normal);
		assertRoto(-128, 0, 128, o.point[0].normal);
		assertRoto(0, 0, 256, o.point[1].normal);
		viewPoint camera = new viewPoint(1);
		camera.setLight(0, 10, 50, 40);
		assertTrue(camera.lights[0].length > 0);
		assertEquals(40 * 256, new Legends().dotProduct(o.poly[0].normal, camera.lights[0]));

		// Turning the object 180 about y turns the normals as well, while point 0 at the local
		// origin stays at z 1000. Moving the object leaves the normals alone, and a turn about a
		// pivot moves them.
		o.localRotate(0, 180, 0, sincos);
		assertTrue(o.poly[0].normal.rotoZ < 0);
		assertRoto(128, 0, -128, o.point[0].normal);
		assertEquals(1000, o.point[0].z3d);
		o.translate(0, 0, 500);
		assertRoto(0, 0, -256, o.poly[0].normal);
		o.AroundpRotate(0, 90, 0, new point3d(0, 0, 0), sincos);
		assertRoto(0, 0, -256, o.poly[1].normal);
	}

	@Test
	public void aPolygonTurnedAndTurnedBackIsWhereItWas() {
		// point3d.localRotate turns the unchanged local point by the summed angles. Once the
		// angles return to 0, the terms are exactly 16384 and 0, so the corner comes back with no
		// build-up of rounding.
		obj3d o = new obj3d(0, 0, 1000, 3, 1);
		o.addLocalPoint(-50, 0, 0);
		o.addLocalPoint(50, 0, 0);
		o.addLocalPoint(0, 80, 30);
		o.addLocalPoly(0, 1, 2, 1, 2, 3);
		o.setGNormals();
		polygon poly = o.poly[0];
		int x2d = poly.p3.x2d, y2d = poly.p3.y2d, nz = poly.normal.rotoZ;
		poly.localRotate(30, 40, 50, sincos);
		poly.translate(7, 8, 9);
		assertTrue(poly.p3.x2d != x2d || poly.p3.y2d != y2d);
		poly.localRotate(-30, -40, -50, sincos);
		poly.translate(-7, -8, -9);
		assertEquals(x2d, poly.p3.x2d);
		assertEquals(y2d, poly.p3.y2d);
		assertEquals(nz, poly.normal.rotoZ);
		assertRoto(0, 80, 30, poly.p3);
	}

	@Test
	public void world3dTurnsAllItsObjects() {
		// numOby is set by hand to the array's two objects. A 90 turn about z sends (100,0,0) to
		// (0,100,0) and (0,100,0) to (-100,0,0).
		world3d w = new world3d();
		w.objects = new obj3d[] {new obj3d(0, 0, 500, 1, 0), new obj3d(0, 0, 500, 1, 0)};
		w.objects[0].addLocalPoint(100, 0, 0);
		w.objects[1].addLocalPoint(0, 100, 0);
		w.numOby = 2;
		w.rotate(0, 0, 90);
		assertRoto(0, 100, 0, w.objects[0].point[0]);
		assertRoto(-100, 0, 0, w.objects[1].point[0]);
	}

	@Test
	public void line3dRunsAlongItsPointsAndTurnsWithThem() {
		// The line runs from (0,0,0) to (10,20,30), so t = 0.5 gives y = 10 and x = 5 gives t =
		// 0.5. After 90 about z the end point (10,20) becomes (-20,10). For a line whose x never
		// changes, tOfX is expected to return 0.0.
		line3d l = new line3d(0, 0, 0, 10, 20, 30, 5);
		assertEquals(10, l.xOfT(1));
		assertEquals(10, l.yOfT(0.5));
		assertEquals(30, l.zOfT(1));
		assertEquals(0.5, l.tOfX(5), 1e-9);
		assertEquals(1.0, l.tOfZ(30), 1e-9);
		l.localRotate(0, 0, 90, sincos);
		assertEquals(-20, l.xOfT(1));
		assertEquals(10, l.yOfT(1));
		assertEquals(0.0, new line3d(new point3d(1, 1, 1), new point3d(1, 2, 1), 0).tOfX(4), 1e-9);
	}
}
