/*
 * Checks the drawing and texture routines of Legends on a 240x200 frame built by hand. frame()
 * fills in the sizes, buffers, hull slots and sine and cosine tables the tests read, and
 * triangle() packs screen corners. Each test draws, then reads single pixels back at index x + y *
 * 240, so every expected index names one screen point. Each test starts from a fresh frame(), and
 * only draws twice on one frame where it checks depth, counters or a second mode.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

// The drawing and texture methods of Legends that the parts rest on, on a 240x200 frame.
public class DrawingTest {
	/**
	 * Builds a Legends without calling init(), giving every buffer 240 * 200 = 48000 entries to
	 * match picxsize and picysize.
	 */
	static Legends frame() {
		Legends l = new Legends();
		l.picxsize = 240;
		l.picysize = 200;
		l.pix = new int[48000];
		l.pix1 = new int[48000];
		l.red = new int[48000];
		l.green = new int[48000];
		l.blue = new int[48000];
		l.dispic = new int[48000];
		l.zbuffer = new int[48000];
		// The depth buffer starts at the large value 0xff0000, and the first gzpoly3 triangle at
		// depth 1000 is expected to be stored over it.
		Arrays.fill(l.zbuffer, 0xff0000);
		// Slots 0 to 3999 of both hull arrays each get a fresh PL, one for the start edge and one
		// for the end edge.
		for (int r = 0; r < 4000; r++) {
			l.poly_hullxs[r] = new PL();
			l.poly_hullxe[r] = new PL();
		}
		// Stab and Ctab hold plain double sine and cosine per whole degree, unlike the integers
		// scaled by 1 << 14 in SinCos.
		for (int z = 0; z < 360; z++) {
			l.Stab[z] = Math.sin(Math.PI * z / 180);
			l.Ctab[z] = Math.cos(Math.PI * z / 180);
		}
		return l;
	}

	/**
	 * Corner i takes the i-th x and y pair, in argument order.
	 */
	static POLY3_2 triangle(int x0, int y0, int x1, int y1, int x2, int y2) {
		POLY3_2 p = new POLY3_2();
		p.x[0] = x0; p.y[0] = y0;
		p.x[1] = x1; p.y[1] = y1;
		p.x[2] = x2; p.y[2] = y2;
		return p;
	}

	@Test
	public void linesAreThreePixelsThickAndKeepToTheFrame() {
		Legends l = frame();
		l.line(10, 10, 50, 10, 255, 0, 0);
		assertEquals(0xffff0000, l.pix[30 + 10 * 240]);
		assertEquals(0xffff0000, l.pix[30 + 9 * 240]);
		assertEquals(0xffff0000, l.pix[30 + 11 * 240]);
		assertEquals(0, l.pix[30 + 12 * 240]);
		l.line(200, 100, 300, 100, 0, 255, 0);
		assertEquals(0xff00ff00, l.pix[239 + 100 * 240]);
		assertEquals(0, l.pix[101 * 240]);
		l.line(120, -20, 120, 220, 0, 0, 255);
		assertEquals(0xff0000ff, l.pix[120 + 199 * 240]);

		// line2 and line3 write a bare value into red and pix1, not packed colour into pix. line3
		// runs right to left here and must still fill x = 40, and line2 running past x = 239 must
		// not reach the start of row 6.
		l.line2(10, 50, 10, 90, 7);
		assertEquals(7, l.red[11 + 70 * 240]);
		l.line3(60, 50, 20, 50, 9);
		assertEquals(9, l.pix1[40 + 51 * 240]);
		assertEquals(0, l.pix[40 + 51 * 240]);
		l.line2(235, 5, 260, 5, 3);
		assertEquals(0, l.red[6 * 240]);
	}

	@Test
	public void circlesAndEllipsesSetTheirRimOnly() {
		Legends l = frame();
		// A rim of radius 10 about (120,100) must hit (130,100) and (120,90) and leave the centre
		// unset. A circle centred at x = 2 must not show up at x = 239 on its own row or the row
		// above.
		l.Circle(120, 100, 10, 1, 2, 3);
		assertEquals(0xff010203, l.pix[130 + 100 * 240]);
		assertEquals(0xff010203, l.pix[120 + 90 * 240]);
		assertEquals(0, l.pix[120 + 100 * 240]);
		l.Circle(2, 150, 10, 1, 2, 3);
		assertEquals(0, l.pix[239 + 150 * 240]);
		assertEquals(0, l.pix[239 + 149 * 240]);

		// With radii 40 and 10 about (120,50), the rim is expected at x = 120 ± 39 and y = 50 + 9,
		// one pixel inside the radii.
		l.Ellipse(120, 50, 40, 10, 4, 5, 6);
		assertEquals(0xff040506, l.pix[159 + 50 * 240]);
		assertEquals(0xff040506, l.pix[81 + 50 * 240]);
		assertEquals(0xff040506, l.pix[120 + 59 * 240]);
		assertEquals(0, l.pix[120 + 50 * 240]);

		// LCircle brightens dispic where the zbuffer is over 15, never darkens it
		Arrays.fill(l.zbuffer, 20);
		// Row 170 gets depth 10 from x = 0 to 139, below the limit of 15. So the second circle
		// must leave (130,170) dark while (170,170), past x = 139, gets 100.
		for (int x = 0; x < 140; x++) l.zbuffer[x + 170 * 240] = 10;
		// This rim pixel already holds 200, so writing 100 there must not darken it.
		l.dispic[170 + 150 * 240] = 200;
		l.LCircle(150, 150, 20, 100);
		assertEquals(100, l.dispic[150 + 130 * 240]);
		assertEquals(200, l.dispic[170 + 150 * 240]);
		assertEquals(0, l.dispic[150 + 150 * 240]);
		l.LCircle(150, 170, 20, 100);
		assertEquals(0, l.dispic[130 + 170 * 240]);
		assertEquals(100, l.dispic[170 + 170 * 240]);
	}

	@Test
	public void gzpoly3ShadesAndKeepsTheNearerDepth() {
		Legends l = frame();
		// (70,70) lies inside the right triangle. (140,140) lies beyond its hypotenuse x + y =
		// 200, so it stays 0.
		l.gzpoly3(triangle(50, 50, 150, 50, 50, 150), 200, 1000, 200, 1000, 200, 1000, 100, 0, 60);
		assertEquals(0xff000000 + (150 << 16) + (100 << 8) + 130, l.pix[70 + 70 * 240]);
		assertEquals(1000, l.zbuffer[70 + 70 * 240]);
		assertEquals(0, l.pix[140 + 140 * 240]);
		// Redrawn at depth 2000 the stored depth stays 1000, so the farther triangle loses. At
		// depth 500 it wins, paints black and stores 500.
		l.gzpoly3(triangle(50, 50, 150, 50, 50, 150), 0, 2000, 0, 2000, 0, 2000, 0, 0, 0);
		assertEquals(1000, l.zbuffer[70 + 70 * 240]);
		l.gzpoly3(triangle(50, 50, 150, 50, 50, 150), 0, 500, 0, 500, 0, 500, 0, 0, 0);
		assertEquals(0xff000000, l.pix[70 + 70 * 240]);
		assertEquals(500, l.zbuffer[70 + 70 * 240]);
	}

	@Test
	public void texpoly3AndMappoly3ReadTheTextureAtTheMappedPoint() {
		Legends l = frame();
		// The texture here is 256 by 256, indexed u + (v << 8). Every corner maps to texel (50,60)
		// at depth 100, so the red channel of a covered pixel must be that texel's 77.
		l.tex = new int[65536];
		l.tex[50 + (60 << 8)] = 77;
		l.texpoly3(triangle(60, 10, 140, 10, 60, 90), 50, 60, 100, 50, 60, 100, 50, 60, 100, 99);
		assertEquals(0xff000000 + (77 << 16) + (205 << 8) + 255, l.pix[99 + 32 * 240]);
		assertEquals(100, l.zbuffer[99 + 32 * 240]);

		l = frame();
		// mappoly3 reads a texture 384 wide, indexed u + v * 384. With 768 as the last argument
		// the texel 0x804020 comes through unchanged. With 0 and 50 at each corner, each channel
		// drops by 50, and blue, 0x20 = 32 minus 50, is expected as 0 rather than negative.
		l.tex = new int[384 * 192];
		l.tex[300 + 100 * 384] = 0x804020;
		l.mappoly3(triangle(60, 10, 140, 10, 60, 90), 300, 100, 100, 300, 100, 100, 300, 100, 100, 768);
		assertEquals(0xff804020, l.pix[80 + 30 * 240]);
		l.mappoly3(triangle(60, 10, 140, 10, 60, 90), 300, 100, 50, 300, 100, 50, 300, 100, 50, 0);
		assertEquals(0xff000000 + (128 - 50 << 16) + (64 - 50 << 8), l.pix[80 + 30 * 240]);
	}

	@Test
	public void zpoly3MarksDispicOrBlacksOutThePicture() {
		Legends l = frame();
		// The thin triangle covers x = 100 at y = 60 but not x = 80. With 0 as the second
		// argument, zpoly3 only marks dispic with 255 and leaves the white pix alone. With 1 it
		// blacks out pix inside the triangle only.
		Arrays.fill(l.pix, 0xffffffff);
		l.zpoly3(triangle(90, 0, 110, 0, 100, 135), 0, 0, 0);
		assertEquals(255, l.dispic[100 + 60 * 240]);
		assertEquals(0, l.dispic[80 + 60 * 240]);
		assertEquals(0xffffffff, l.pix[100 + 60 * 240]);
		l.zpoly3(triangle(90, 0, 110, 0, 100, 135), 1, 0, 0);
		assertEquals(0xff000000, l.pix[100 + 60 * 240]);
		assertEquals(0xffffffff, l.pix[80 + 60 * 240]);
	}

	@Test
	public void calcMarbleStaysInItsBrightnessRange() {
		// The field has 65536 = 256 * 256 entries, expected between 64 and 255 and not all equal.
		int[] field = frame().CalcMarble(4, 8);
		assertEquals(65536, field.length);
		int min = 255, max = 0;
		for (int i = 1; i < field.length; i++) { // all but the seed corner field[0]
			min = Math.min(min, field[i]);
			max = Math.max(max, field[i]);
		}
		assertTrue(min >= 64 && max <= 255 && max > min);
	}

	@Test
	public void interpol1BlendsThePicturesThenSwitchesPart() {
		// Red holds the packed colour (200,40,10) and blue holds (100,80,250). At cnt 32 each
		// channel is expected at the midpoint: (200+100)/2 = 150, (40+80)/2 = 60 and (10+250)/2 =
		// 130. cnt then steps by one and the part stays 90.
		Legends l = frame();
		Arrays.fill(l.red, 200 << 16 | 40 << 8 | 10);
		Arrays.fill(l.blue, 100 << 16 | 80 << 8 | 250);
		l.cnt = 32;
		l.partnr = 90;
		l.Interpol1();
		assertEquals(0xff000000 + (150 << 16) + (60 << 8) + 130, l.pix[1000]);
		assertEquals(33, l.cnt);
		assertEquals(90, l.partnr);

		// At cnt 63 the blend ends and the part moves on: 90 → 5, 91 → 2, 92 → 9, 93 → 8. cnt
		// restarts at 0 and the picture shrinks to the 200x167 frame of the 3D parts.
		int[][] next = {{90, 5}, {91, 2}, {92, 9}, {93, 8}};
		for (int[] n : next) {
			l = frame();
			l.partnr = n[0];
			l.cnt = 63;
			l.Interpol1();
			assertEquals(n[1], l.partnr);
			assertEquals(0, l.cnt);
			assertEquals(200 * 167, l.pix.length);
			assertEquals(167, l.picysize);
		}
	}

	@Test
	public void grabPicAndCoalPicDrawTheCharcoalPicture() {
		Legends l = frame();
		// pix 0xff1e3c5a has channels 30, 60 and 90, and GrabPic must store their mean, 60, in red
		// and step cnt to 1.
		Arrays.fill(l.pix, 0xff1e3c5a);
		l.GrabPic();
		assertEquals((30 + 60 + 90) / 3, l.red[5000]);
		assertEquals(1, l.cnt);

		// Red is 200 from x = 100 rightwards and low to the left. CoalPic must turn (50,50) white,
		// and at the border column x = 100 it must give a blue between the grey 0x40 and 255.
		for (int y = 0; y < 200; y++) for (int x = 100; x < 240; x++) l.red[x + y * 240] = 200;
		Arrays.fill(l.pix, 0xff404040);
		l.CoalPic();
		assertEquals(2, l.cnt);
		assertEquals(0xffffffff, l.pix[50 + 50 * 240]);
		assertNotEquals(0xffffffff, l.pix[100 + 50 * 240]);
		assertTrue((l.pix[100 + 50 * 240] & 0xff) < 255 && (l.pix[100 + 50 * 240] & 0xff) > 0x40);
	}
}
