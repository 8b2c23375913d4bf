import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

////////////////////////
////////////////////////
//// LEGENDS Demo //////
////////////////////////
////////////////////////

public class Legends extends Applet implements Runnable {
	int i, i1, x, y;
	/**
	 * timer is advanced once per frame by run(), modulo 20000, and is compared only in Logo, which
	 * leaves the logo scene when it reads 75.
	 */
	int color, timer;
	/**
	 * ARGB frame buffer, picxsize wide; source and Img read it directly, so a scene that allocates
	 * a new pix must also build a new MemoryImageSource and Img. A value of 0 has zero alpha and
	 * lets the backdrop that run() drew show through, while 0xff000000 is opaque black.
	 */
	int pix[];		// bitmap
	/**
	 * Second picxsize-wide plane: the logo pixels in init, the zipper1b.jpg picture that Szipper
	 * reveals, and the intensity plane that line3 draws wires into for SanheadPart.
	 */
	int pix1[];
	/**
	 * Per-pixel depth: the fillers write only where the new depth is smaller, and scenes reset it
	 * to 0xff0000 at the start of each frame. Logo instead treats it as a height map taken from
	 * the logo's brightness.
	 */
	int zbuffer[];
	/**
	 * Channel planes of the logo after init. red and blue are later refilled with whole ARGB
	 * pictures for the Interpol1 cross-fade, red holds grey levels for CoalPic and wire
	 * intensities for line2, and green holds inverted edge strength in CoalPic.
	 */
	int green[];
	int blue[];
	int red[];
	/**
	 * Intensity mask: Logo and LCircle write sparkle trails and rings into it, and zpoly3 with
	 * type 0 marks the opened region that Szipper uses to choose between the picture and
	 * transparency.
	 */
	int dispic[];
	/**
	 * Per-item counters: the sizes of the pulsing rings in Ohrmupart1 and the opening angle of
	 * each copy in Szipper.
	 */
	int scnt[]      = new int[2000];
	/**
	 * Reused by many scenes: sparkle and spore columns, the two top corners of the zipper opening,
	 * and horizontal scroll offsets of backdrops drawn by run().
	 */
	int sxpos[]     = new int[2000];
	/**
	 * Sparkle and spore rows, and in some scenes a backdrop scroll offset or its speed.
	 */
	int sypos[]     = new int[2000];
	/**
	 * Texture for the textured fillers: first the 256x256 marble field from CalcMarble, read by
	 * texpoly3 in rows of 256, later 384-wide pictures grabbed for mappoly3.
	 */
	int tex[];
	/**
	 * Sine and cosine for each whole degree 0..359, filled in init; every index must stay in that
	 * range, which is why callers reduce angles with % 360.
	 */
	double Stab[] = new double[360];
	double Ctab[] = new double[360];
	/**
	 * Frame counter of the current scene; scenes compare it with their own limits and reset it to
	 * 0 when they hand over, except SanheadPart, which uses it as an angle.
	 */
	int cnt;
	/**
	 * Part counts of angel, nausicaa and san: the stored value in each file plus one, and the
	 * limit of every drawing loop over those arrays.
	 */
	int anops;
	int nnops;
	int snops;
	int ncnter;
	int cnt2;
	/**
	 * Part count of whatever model currently sits in object1; each loader that refills object1
	 * overwrites it.
	 */
	int ocnt;
	/**
	 * Part counts of teto and ohrmu, set by LoadData.
	 */
	int tcnt;
	int omcnt;
	int counter,counter1;

	/**
	 * Image built over pix through source; run() draws it, scaled to 240x200, over the backdrop of
	 * every scene.
	 */
	Image Img;
	/**
	 * General picture slots reused by scenes for backdrops, the flare and the textures built from
	 * tex; Img3 and Img4 are the two hill layers generated in init.
	 */
	Image Img1;
	Image Img2;
	Image Img3;
	Image Img4;

	/**
	 * Backdrops fetched in init and waited on through tracer, each drawn by run() behind one
	 * scene; bImg10 is generated from tex instead of loaded.
	 */
	Image bImg1;
	Image bImg2;
	Image bImg3;
	Image bImg4;
	Image bImg5;
	Image bImg6;
	Image bImg7;
	Image bImg8;
	Image bImg9;
	Image bImg10;
	Image bImg11;
	int matrix[]            = new int[6];

	int frameNumber = -1;
	/**
	 * Holds the light direction that Shade_poly reads; nearly every scene turns lights[0] by 6
	 * degrees a frame and refreshes its length.
	 */
	viewPoint camera  = new viewPoint(1);
	boolean pos = false;
	/**
	 * Direction flags for the pulsing sizes in scnt: true grows the size, false shrinks it.
	 */
	boolean pos1[] = new boolean[20];
	/**
	 * Passed to every rotation call on points and objects.
	 */
	SinCos sincos      = new SinCos();
	/**
	 * Reused for every generated picture, so after building another image from it, init and the
	 * scenes must rebuild source over pix before making Img.
	 */
	MemoryImageSource source;
	Toolkit t         = getToolkit();
	/**
	 * The animation thread; run() loops while this is non-null, so stop() ends the loop by
	 * clearing it.
	 */
	Thread            killme;
	/**
	 * Reused to copy loaded pictures into int arrays; grabPixels blocks until the copy is done or
	 * the thread is interrupted.
	 */
	PixelGrabber      grab;
	/**
	 * Offscreen image and its size; paint() and run() recreate it whenever the applet size
	 * changes.
	 */
	Dimension         offDimension;
	Image             offImage;
	Image             textImage;
	/**
	 * Cloud layer over back5.jpg in the partnr 13 scene, with its near-black pixels made
	 * transparent in init.
	 */
	Image             clouds;

	/**
	 * Parallax layers for the partnr 17 scene, near-black made transparent in init (layer4 is used
	 * as loaded).
	 */
	Image             layer1;
	Image             layer2;
	Image             layer3;
	Image             layer4;

	/**
	 * Graphics of offImage: backdrops, text and Img are drawn here before the whole frame goes to
	 * the screen.
	 */
	Graphics          offGraphics;
	Graphics          textGraphics;
	/**
	 * Waits for pictures that must be loaded before use; waitForAll waits for every image added so
	 * far, whatever its ID.
	 */
	MediaTracker tracer = new MediaTracker(this);
	/**
	 * Milliseconds per frame: 50 for the 20 frames per second set in init.
	 */
	int delay;
	/**
	 * picxsize and picysize give the current size of pix (240x200 or 200x167); partnr selects the
	 * scene run() calls each frame.
	 */
	int picxsize, picysize, cnt1, partnr;
	/**
	 * Opaque black fill behind the logo and intro frames.
	 */
	Color c           = new Color(0.0f, 0.0f, 0.0f);
	/**
	 * Flat backdrop colours for scenes without a picture behind them.
	 */
	Color backcolor   = new Color(0.0f, 0.0f, 0.2f);
	Color backcolor2  = new Color(0.0f, 0.5f, 1.0f);
	Color backcolor3  = new Color(0.0f, 0.3f, 0.9f);
	/**
	 * yturn times flap, nod and bob cycles or serves as an angle into Stab; xturn is the light
	 * offset of the earth in EndScene.
	 */
	int yturn, xturn;
	/**
	 * Per-polygon explosion data for Intro, 300 entries each: xcnt/ycnt/zcnt are rotation steps,
	 * xadd/yadd/zadd accumulated angles, xs/ys/zs drift per frame and xsadd/ysadd/zsadd
	 * accumulated offsets. LoadNwalkData reuses xs, ys, xadd and yadd as 40 drops, and SHeadpart
	 * reads xs as per-point jitter.
	 */
	int[] xcnt;
	int[] ycnt;
	int[] zcnt;
	int[] xs;
	int[] ys;
	int[] zs;
	int[] xadd;
	int[] yadd;
	int[] zadd;
	int[] xsadd;
	int[] ysadd;
	int[] zsadd;
	/**
	 * 3000 random values 0..15; Logo uses them as height where the logo is dark.
	 */
	int noise[]          = new int[3000];

	/**
	 * Points of the hanging strands: 16 per strand, strand R at indices 16R..16R+15, up to 12
	 * strands. sx2 and sy2 take the relaxed positions before they are copied back, so each point
	 * in a pass uses its neighbours' old positions.
	 */
	double sx[]   = new double[192];
	double sx2[]  = new double[192];
	double sy[]   = new double[192];
	double sy2[]  = new double[192];

	/**
	 * Pivot points for AroundpRotate, used to bend single parts of the models; each scene picks
	 * the pivot that matches the parts it turns.
	 */
	point3d awing1           = new point3d(-10, 0, -100);
	point3d awing2           = new point3d(+10, 0, -100);
	point3d wheel            = new point3d(-10, 0, -520);
	point3d horigin          = new point3d(0, 0, -150);
	point3d horigin1         = new point3d(-10, -45, 330);
	point3d tetoturn         = new point3d(133, 0, 0);
	point3d nleg             = new point3d(0, 0, -55);
	point3d narm             = new point3d(-10, 0, -58);
	point3d narmr            = new point3d(+10, 0, -58);
	point3d narm3            = new point3d(-20, 0, -116);
	point3d narm3r           = new point3d(+20, 0, -116);
	point3d narm2            = new point3d(-40, 0, -232);
	point3d narm2r           = new point3d(+40, 0, -232);
	point3d n2leg            = new point3d(-25, 0, -80);
	point3d n2head           = new point3d(0, 0, -290);
	point3d shead            = new point3d(0, 0, -310);
	point3d norigin          = new point3d(0, 0, -150);
	/**
	 * Per-frame step of the angel parts in Intro; LoadData sets it to (0,0,-25) and Intro turns it
	 * with the parts.
	 */
	point3d mover            = new point3d(0, 0, -50);
	point3d sneck            = new point3d(0, 0, -270);
	point3d slarm            = new point3d(-60, 0, -260);
	point3d srarm            = new point3d(+60, 0, -260);
	point3d nhair1           = new point3d(0, +20, -380);
	point3d nhair2           = new point3d(0, 0, -360);
	point3d nhair3           = new point3d(0, +20, -360);
	point3d nhadder1         = new point3d(0, 0, 0);

	/**
	 * Model parts, one obj3d per part; several loaders replace these arrays, and any loader that
	 * fills an existing array needs the file's part count to fit its length.
	 */
	obj3d nausicaa[]         = new obj3d[30];	// nausicaa maximum 30 objects
	point3d origin            = new point3d(0, 0, 0);
	obj3d san[]              = new obj3d[28];	// san maximum 28 objects
	obj3d angel[]            = new obj3d[23];

	/**
	 * Holds the model the current scene shows; loaders replace it with an array two longer than
	 * the part count.
	 */
	obj3d object1[]          = new obj3d[8];	// 8 objects
	/**
	 * Second copy of the wrider.3dc model with black polygons, drawn by Shadow_poly in
	 * Wriderpart2.
	 */
	obj3d shadow[]           = new obj3d[2];
	obj3d teto[]           = new obj3d[1];
	obj3d ohrmu[]           = new obj3d[1];
	/**
	 * Per-scanline left (start) and right (end) bounds with interpolated attributes, written by
	 * the fillers' edge walks and read by their span loops. Row y lives at index y+200, so rows
	 * -199 up to picysize-1 are kept; init fills all 4000 slots with objects.
	 */
	PL poly_hullxs[]         = new PL[4000];
	PL poly_hullxe[]         = new PL[4000];
	POLY3_2 p1               = new POLY3_2();

	AudioClip music;

	/**
	 * Integer dot product of the rotated (roto) coordinates; Shade_poly uses it between a vertex
	 * normal and the light.
	 */
	int dotProduct(point3d A, point3d B) {
		return (A.rotoX * B.rotoX) + (A.rotoY * B.rotoY) + (A.rotoZ * B.rotoZ);
	}

  // brightness: 64 - 255 
	public int Rand1(int myav, int zufrange) {
		// Adds a random offset in [-zufrange/2, zufrange/2) to myav and clamps the sum to 64..255.
		// With myav 100 and zufrange 40 the result is 80..119; a zufrange of 0 returns myav,
		// clamped.
		int ii;
		ii = myav + (int) (Math.random() * zufrange) - (zufrange / 2);

		if (ii < 64) {
			ii = 64;
		}

		if (ii > 255) {
			ii = 255;
		}
		 
        return ii;
	}

	/**
	 * Builds a 256x256 height field by midpoint displacement: for each cell size s from 256 down
	 * to 2, each square's centre gets the mean of its four corners plus noise, and its edge
	 * midpoints the mean of their two corners plus noise. Every value passes through Rand1, so
	 * written entries lie in 64..255. The noise range ra = s*n + roughness shrinks with s, so
	 * broad features vary most; with n 4 and roughness 8 it runs from 1032 at s 256 down to 16 at
	 * s 2.
	 */
	public int[] CalcMarble(int n, int roughness) {

		// field to be returned
		int field[] = new int[65536];

		// current size
		int s;

		// half of current size
		int s2;

		// x, y : coordinates
		int x, y;

		// x + s & y + s
		int xs, ys;

		// (s/2)
		int s2x, s2y;

		// average hight
		int av, av1, av2, av3, av4;

		// randomrangescale
		int ra;

		// s halves each pass, 256, 128, ..., 2, so the last pass fills single pixels; all corner
		// values a pass needs were written by earlier passes.
		for (s = 256; s > 1; s /= 2) {

			s2 = s / 2;

			// random range
			ra = s * n + roughness;

			// (x << 8) + y puts x in the high byte, so x picks a 256-entry row of the returned
			// array.
			for (x = 0; x < 256; x += s) {

				// & 0xff wraps the far neighbours of the last cell to row or column 0, which makes
				// the field tile seamlessly.
				xs = (x + s) & 0xff;
				s2x = x + s2;

				for (y = 0; y < 256; y += s) {

					ys = (y + s) & 0xff;
					s2y = y + s2;

					// calculating average
					// av1 = (x,y)
					av1 = field[(x << 8) + y];
					// av2 = (x+s,y)
					av2 = field[(xs << 8) + y];
					// av3 = (x,y+s)
					av3 = field[(x << 8) + ys];
					// av4 = (x+s,y+s)
					av4 = field[(xs << 8) + ys];

					// Mean of the four corners, truncated; Rand1 then spreads it by ra.
					av = (av1 + av2 + av3 + av4) / 4;

					// setting (x+(s/2),y+(s/2))
					field[(s2x << 8) + s2y] = Rand1(av, ra);
					// setting (x+(s/2),y)
					if (x == 0) {
						// The left-edge midpoint is written only for the first column: for any
						// other cell it is the same point as the previous cell's right-edge
						// midpoint, already written below.
						field[(s2x << 8) + y] = Rand1((av1 + av2) / 2, ra);
					}

					// setting (x,y+(s/2))
					if (y == 0) {
						// Likewise the top-edge midpoint is written only for the first row, since
						// other rows got it as the bottom midpoint of the cell above.
						field[(x << 8) + s2y] = Rand1((av1 + av3) / 2, ra);
					}

					// setting (x+s,y+(s/2))
					field[(xs << 8) + s2y] = Rand1((av2 + av4) / 2, ra);
					// setting (x+(s/2),y+s)
					field[(s2x << 8) + ys] = Rand1((av3 + av4) / 2, ra);

				}	// for y
			}	// for x
		}	// for s
		// The caller keeps the array; init stores it in tex.
		return field;
	}

	// thick line drawn into the pixel buffer, each step sets a 3x3 block
	public void line(int x1, int y1, int x2, int y2, int r, int g, int b) {
		// Bresenham walk from (x1,y1) toward (x2,y2) that plots a clipped 3x3 block of opaque
		// (r,g,b) into pix at each step; the start point is not plotted, because each step moves
		// before it draws. i is the decision value, error its change on a straight step and neincr
		// on a diagonal step. Example (0,0) to (4,2): dx 4, dy 2, i 0, error 4, neincr -4, giving
		// centres (1,0), (2,1), (3,1), (4,2). Equal endpoints draw nothing.
		int x, y, dx, dy, i, error, neincr;

		dx = x2 - x1;
		dy = y2 - y1;

		// Only the magnitudes are kept; the branches below take the direction from comparing the
		// original endpoints.
		if (dx < 0) {
			dx *= -1;
		}

		if (dy <= 0) {
			dy *= -1;
		}

		// Start decision 2*minor - major along the longer axis.
		if (dx > dy) {
			i = dy * 2 - dx;
		} else {
			i = dx * 2 - dy;
		}

		if (dx > dy) {
			error = dy * 2;
		} else {
			error = dx * 2;
		}

		// neincr is 2*(dy-dx): added in the x-major branches, and subtracted in the y-major
		// branches, where a diagonal step needs 2*(dx-dy).
		neincr = (dy - dx) * 2;
		x = x1;
		y = y1;

		// x-major case, also taken when dx equals dy; then neincr is 0 and i stays positive, so
		// every step is diagonal.
		if (dx >= dy) {
			if (x1 < x2) {
				while (x < x2) {
					if (i <= 0) {
						i += error;
						x += 1;
					} else {
						i += neincr;
						x += 1;

						if (y1 < y2) {
							y += 1;
						} else {
							y -= 1;
						}
					}

					// Nine separately clipped writes form the 3x3 block; each checks its own
					// neighbour, so a block at the border is cut off instead of wrapping into the
					// next row.
					if (x >= 0 && x < picxsize && y >= 0 && y < picysize) {
						pix[x + (y * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x + 1 >= 0 && x + 1 < picxsize && y >= 0 && y < picysize) {
						pix[x + 1 + (y * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x - 1 >= 0 && x - 1 < picxsize && y >= 0 && y < picysize) {
						pix[x - 1 + (y * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x >= 0 && x < picxsize && y + 1 >= 0 && y + 1 < picysize) {
						pix[x + ((y + 1) * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x + 1 >= 0 && x + 1 < picxsize && y + 1 >= 0 && y + 1 < picysize) {
						pix[x + 1 + ((y + 1) * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x - 1 >= 0 && x - 1 < picxsize && y + 1 >= 0 && y + 1 < picysize) {
						pix[x - 1 + ((y + 1) * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x >= 0 && x < picxsize && y - 1 >= 0 && y - 1 < picysize) {
						pix[x + ((y - 1) * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x + 1 >= 0 && x + 1 < picxsize && y - 1 >= 0 && y - 1 < picysize) {
						pix[x + 1 + ((y - 1) * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x - 1 >= 0 && x - 1 < picxsize && y - 1 >= 0 && y - 1 < picysize) {
						pix[x - 1 + ((y - 1) * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
				}
			}

			if (x1 > x2) {
				while (x > x2) {
					if (i <= 0) {
						i += error;
						x -= 1;
					} else {
						i += neincr;
						x -= 1;

						if (y1 < y2) {
							y += 1;
						} else {
							y -= 1;
						}
					}

					if (x >= 0 && x < picxsize && y >= 0 && y < picysize) {
						pix[x + (y * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x + 1 >= 0 && x + 1 < picxsize && y >= 0 && y < picysize) {
						pix[x + 1 + (y * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x - 1 >= 0 && x - 1 < picxsize && y >= 0 && y < picysize) {
						pix[x - 1 + (y * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x >= 0 && x < picxsize && y + 1 >= 0 && y + 1 < picysize) {
						pix[x + ((y + 1) * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x + 1 >= 0 && x + 1 < picxsize && y + 1 >= 0 && y + 1 < picysize) {
						pix[x + 1 + ((y + 1) * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x - 1 >= 0 && x - 1 < picxsize && y + 1 >= 0 && y + 1 < picysize) {
						pix[x - 1 + ((y + 1) * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x >= 0 && x < picxsize && y - 1 >= 0 && y - 1 < picysize) {
						pix[x + ((y - 1) * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x + 1 >= 0 && x + 1 < picxsize && y - 1 >= 0 && y - 1 < picysize) {
						pix[x + 1 + ((y - 1) * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x - 1 >= 0 && x - 1 < picxsize && y - 1 >= 0 && y - 1 < picysize) {
						pix[x - 1 + ((y - 1) * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
				}
			}
		}

		// y-major case: y moves every step and x only when i is positive.
		if (dy > dx) {
			if (y < y2) {
				while (y < y2) {
					if (i <= 0) {
						i += error;
						y += 1;
					} else {
						i -= neincr;
						y += 1;

						if (x1 > x2) {
							x -= 1;
						} else {
							x += 1;
						}
					}

					if (x >= 0 && x < picxsize && y >= 0 && y < picysize) {
						pix[x + (y * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x + 1 >= 0 && x + 1 < picxsize && y >= 0 && y < picysize) {
						pix[x + 1 + (y * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x - 1 >= 0 && x - 1 < picxsize && y >= 0 && y < picysize) {
						pix[x - 1 + (y * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x >= 0 && x < picxsize && y + 1 >= 0 && y + 1 < picysize) {
						pix[x + ((y + 1) * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x + 1 >= 0 && x + 1 < picxsize && y + 1 >= 0 && y + 1 < picysize) {
						pix[x + 1 + ((y + 1) * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x - 1 >= 0 && x - 1 < picxsize && y + 1 >= 0 && y + 1 < picysize) {
						pix[x - 1 + ((y + 1) * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x >= 0 && x < picxsize && y - 1 >= 0 && y - 1 < picysize) {
						pix[x + ((y - 1) * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x + 1 >= 0 && x + 1 < picxsize && y - 1 >= 0 && y - 1 < picysize) {
						pix[x + 1 + ((y - 1) * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x - 1 >= 0 && x - 1 < picxsize && y - 1 >= 0 && y - 1 < picysize) {
						pix[x - 1 + ((y - 1) * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
				}
			}

			if (y > y2) {
				while (y > y2) {
					if (i <= 0) {
						i += error;
						y -= 1;
					} else {
						i -= neincr;
						y -= 1;

						if (x1 > x2) {
							x -= 1;
						} else {
							x += 1;
						}
					}

					if (x >= 0 && x < picxsize && y >= 0 && y < picysize) {
						pix[x + (y * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x + 1 >= 0 && x + 1 < picxsize && y >= 0 && y < picysize) {
						pix[x + 1 + (y * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x - 1 >= 0 && x - 1 < picxsize && y >= 0 && y < picysize) {
						pix[x - 1 + (y * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x >= 0 && x < picxsize && y + 1 >= 0 && y + 1 < picysize) {
						pix[x + ((y + 1) * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x + 1 >= 0 && x + 1 < picxsize && y + 1 >= 0 && y + 1 < picysize) {
						pix[x + 1 + ((y + 1) * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x - 1 >= 0 && x - 1 < picxsize && y + 1 >= 0 && y + 1 < picysize) {
						pix[x - 1 + ((y + 1) * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x >= 0 && x < picxsize && y - 1 >= 0 && y - 1 < picysize) {
						pix[x + ((y - 1) * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x + 1 >= 0 && x + 1 < picxsize && y - 1 >= 0 && y - 1 < picysize) {
						pix[x + 1 + ((y - 1) * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
					if (x - 1 >= 0 && x - 1 < picxsize && y - 1 >= 0 && y - 1 < picysize) {
						pix[x - 1 + ((y - 1) * picxsize)] = (255 << 24) + (r << 16) + (g << 8) + b;
					}
				}
			}
		}
	}

    /**
     * Same walk and 3x3 block as line, but stores the plain int color into the red plane instead
     * of an ARGB value into pix; SanheadPart uses red as a glow intensity map that it turns into
     * colour on the next frame.
     */
    public void line2(  int x0,  int y0, int x1,  int y1, int color)
	{
        int curpixel;
        int x, y, dx, dy, s1, s2, d;
		dx = x1 - x0;
		dy = y1 - y0;
		if(dx <0) dx = -dx;
		if(dy < 0) dy = -dy;
		if(dx > dy)
			d=2*dy - dx;

		else
			d=2*dx - dy;
		x=x0;
		y=y0;
		if(dx > dy)
			s1 = 2 * dy;
		else
			s1=2 * dx;
		// s2 is 2*(dy-dx): added for x-major lines and subtracted for y-major ones, as in line.
		s2= 2 * (dy - dx);
		if(dx >= dy)
		{
			if(x0 < x1)
			{
				while(x < x1)
				{
					if(d <= 0)
					{
						d += s1;
						x += 1;
					}
					else
					{
						d += s2;
						x += 1;
						if(y0 < y1)
							y += 1;
						else
							y -= 1;
					}
					if (x >= 0 && x < picxsize && y >= 0 && y < picysize)
				        red[curpixel = y * picxsize + x] = color;
					if (x + 1 >= 0 && x + 1 < picxsize && y >= 0 && y < picysize)
					  red[curpixel = y * picxsize + x + 1] = color;
					  // this loop is, what I assume, so thick
					if (x - 1 >= 0 && x - 1 < picxsize && y >= 0 && y < picysize)
					  red[curpixel = y * picxsize + x - 1] = color;
					if (x >= 0 && x < picxsize && y + 1 >= 0 && y + 1 < picysize)
				          red[curpixel = (y + 1) * picxsize + x] = color;
				    	if (x + 1 >= 0 && x + 1 < picxsize && y + 1 >= 0&& y + 1 < picysize)
					  red[curpixel = (y + 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y + 1 >= 0 && y + 1 < picysize)
					  red[curpixel = (y + 1) * picxsize + x - 1] = color;

				    	if (x >= 0 && x < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  red[curpixel = (y - 1) * picxsize + x] = color;
				    	if (x + 1 >= 0 && x + 1 < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  red[curpixel = (y - 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y - 1 >= 0 && y - 1 < picysize)
					  red[curpixel = (y - 1) * picxsize + x - 1] = color;

				}
			}
			if(x0 > x1)
			{
				while(x > x1)
				{
					if(d <= 0)
					{
						d += s1;
						x -= 1;
					}
					else
					{
						d += s2;
						x -= 1;
						if(y0 < y1)
							y += 1;
						else
							y -= 1;
					}

					if (x >= 0 && x < picxsize && y >= 0 && y < picysize)
				        red[curpixel = y * picxsize + x] = color;
					if (x + 1 >= 0 && x + 1 < picxsize && y >= 0 && y < picysize)
					  red[curpixel = y * picxsize + x + 1] = color;
					  // this loop is, what I assume, so thick
					if (x - 1 >= 0 && x - 1 < picxsize && y >= 0 && y < picysize)
					  red[curpixel = y * picxsize + x - 1] = color;
					if (x >= 0 && x < picxsize && y + 1 >= 0 && y + 1 < picysize)
				          red[curpixel = (y +1) * picxsize + x] = color;
				    	if (x + 1 >= 0 && x + 1 < picxsize && y + 1 >= 0&& y + 1 < picysize)
					  red[curpixel = (y + 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y + 1 >= 0 && y + 1 < picysize)
					  red[curpixel = (y + 1) * picxsize + x - 1] = color;

				    	if (x >= 0 && x < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  red[curpixel = (y - 1) * picxsize + x] = color;
				    	if (x + 1 >= 0 && x + 1 < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  red[curpixel = (y - 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y - 1 >= 0 && y - 1 < picysize)
					  red[curpixel = (y - 1) * picxsize + x - 1] = color;
				}
			}
		}
		if(dy > dx)
		{
			if(y < y1)
			{
				while(y < y1)
				{
					if(d <= 0)
					{
						d += s1;
						y += 1;
					}
					else
					{
						d -= s2;
						y += 1;
						if(x0 > x1)
							x -= 1;
						else
							x += 1;
					}

					if (x >= 0 && x < picxsize && y >= 0 && y < picysize)
				        red[curpixel = y * picxsize + x] = color;
					if (x + 1 >= 0 && x + 1 < picxsize && y >= 0 && y < picysize)
					  red[curpixel = y * picxsize + x + 1] = color;
					  // this loop is, what I assume, so thick
					if (x - 1 >= 0 && x - 1 < picxsize && y >= 0 && y < picysize)
					  red[curpixel = y * picxsize + x - 1] = color;
					if (x >= 0 && x < picxsize && y + 1 >= 0 && y + 1 < picysize)
				          red[curpixel = (y +1) * picxsize + x] = color;
				    	if (x + 1 >= 0 && x + 1 < picxsize && y + 1 >= 0&& y + 1 < picysize)
					  red[curpixel = (y + 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y + 1 >= 0 && y + 1 < picysize)
					  red[curpixel = (y + 1) * picxsize + x - 1] = color;

				    	if (x >= 0 && x < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  red[curpixel = (y - 1) * picxsize + x] = color;
				    	if (x + 1 >= 0 && x + 1 < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  red[curpixel = (y - 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y - 1 >= 0 && y - 1 < picysize)
					  red[curpixel = (y - 1) * picxsize + x - 1] = color;
				}
			}
			if(y > y1)
			{
				while(y > y1)
				{
					if(d <= 0)
					{
						d += s1;
						y -= 1;
					}
					else
					{
						d -= s2;
						y -= 1;
						if(x0 > x1)
							x -= 1;
						else
							x += 1;
					}

					if (x >= 0 && x < picxsize && y >= 0 && y < picysize)
				        red[curpixel = y * picxsize + x] = color;
					if (x + 1 >= 0 && x + 1 < picxsize && y >= 0 && y < picysize)
					  red[curpixel = y * picxsize + x + 1] = color;
					  // this loop is, what I assume, so thick
					if (x - 1 >= 0 && x - 1 < picxsize && y >= 0 && y < picysize)
					  red[curpixel = y * picxsize + x - 1] = color;
					if (x >= 0 && x < picxsize && y + 1 >= 0 && y + 1 < picysize)
				          red[curpixel = (y +1) * picxsize + x] = color;
				    	if (x + 1 >= 0 && x + 1 < picxsize && y + 1 >= 0&& y + 1 < picysize)
					  red[curpixel = (y + 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y + 1 >= 0 && y + 1 < picysize)
					  red[curpixel = (y + 1) * picxsize + x - 1] = color;

				    	if (x >= 0 && x < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  red[curpixel = (y - 1) * picxsize + x] = color;
				    	if (x + 1 >= 0 && x + 1 < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  red[curpixel = (y - 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y - 1 >= 0 && y - 1 < picysize)
					  red[curpixel = (y - 1) * picxsize + x - 1] = color;
				}
			}
		}
    }
    // almost the same but with pix1 instead of red
    public void line3(  int x0,  int y0, int x1,  int y1, int color)
    {
        // Same walk again, writing into pix1; SanheadPart draws its first six wires here and
        // converts pix1 into colour at the start of the following frame.
        int curpixel;
        int x, y, dx, dy, s1, s2, d;
		dx = x1 - x0;
		dy = y1 - y0;
		if(dx <0) dx = -dx;
		if(dy < 0) dy = -dy;
		if(dx > dy)
			d=2*dy - dx;

		else
			d=2*dx - dy;
		x=x0;
		y=y0;
		if(dx > dy)
			s1 = 2 * dy;
		else
			s1=2 * dx;
		s2= 2 * (dy - dx);
		if(dx >= dy)
		{
			if(x0 < x1)
			{
				while(x < x1)
				{
					if(d <= 0)
					{
						d += s1;
						x += 1;
					}
					else
					{
						d += s2;
						x += 1;
						if(y0 < y1)
							y += 1;
						else
							y -= 1;
					}
					if (x >= 0 && x < picxsize && y >= 0 && y < picysize)
				        pix1[curpixel = y * picxsize + x] = color;
					if (x + 1 >= 0 && x + 1 < picxsize && y >= 0 && y < picysize)
					  pix1[curpixel = y * picxsize + x + 1] = color;
					  // this loop is, what I assume, so thick
					if (x - 1 >= 0 && x - 1 < picxsize && y >= 0 && y < picysize)
					  pix1[curpixel = y * picxsize + x - 1] = color;
					if (x >= 0 && x < picxsize && y + 1 >= 0 && y + 1 < picysize)
				          pix1[curpixel = (y + 1) * picxsize + x] = color;
				    	if (x + 1 >= 0 && x + 1 < picxsize && y + 1 >= 0&& y + 1 < picysize)
					  pix1[curpixel = (y + 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y + 1 >= 0 && y + 1 < picysize)
					  pix1[curpixel = (y + 1) * picxsize + x - 1] = color;

				    	if (x >= 0 && x < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  pix1[curpixel = (y - 1) * picxsize + x] = color;
				    	if (x + 1 >= 0 && x + 1 < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  pix1[curpixel = (y - 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y - 1 >= 0 && y - 1 < picysize)
					  pix1[curpixel = (y - 1) * picxsize + x - 1] = color;

				}
			}
			if(x0 > x1)
			{
				while(x > x1)
				{
					if(d <= 0)
					{
						d += s1;
						x -= 1;
					}
					else
					{
						d += s2;
						x -= 1;
						if(y0 < y1)
							y += 1;
						else
							y -= 1;
					}

					if (x >= 0 && x < picxsize && y >= 0 && y < picysize)
				        pix1[curpixel = y * picxsize + x] = color;
					if (x + 1 >= 0 && x + 1 < picxsize && y >= 0 && y < picysize)
					pix1[curpixel = y * picxsize + x + 1] = color;
				  // this loop is, what I assume, so thick
					if (x - 1 >= 0 && x - 1 < picxsize && y >= 0 && y < picysize)
					  pix1[curpixel = y * picxsize + x - 1] = color;
					if (x >= 0 && x < picxsize && y + 1 >= 0 && y + 1 < picysize)
				          pix1[curpixel = (y +1) * picxsize + x] = color;
				    if (x + 1 >= 0 && x + 1 < picxsize && y + 1 >= 0&& y + 1 < picysize)
					  pix1[curpixel = (y + 1) * picxsize + x + 1] = color;
					if (x - 1 >= 0 && x - 1 < picxsize && y + 1 >= 0 && y + 1 < picysize)
					  pix1[curpixel = (y + 1) * picxsize + x - 1] = color;

					if (x >= 0 && x < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  pix1[curpixel = (y - 1) * picxsize + x] = color;
				    if (x + 1 >= 0 && x + 1 < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  pix1[curpixel = (y - 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y - 1 >= 0 && y - 1 < picysize)
					  pix1[curpixel = (y - 1) * picxsize + x - 1] = color;
				}
			}
		}
		if(dy > dx)
		{
			if(y < y1)
			{
				while(y < y1)
				{
					if(d <= 0)
					{
						d += s1;
						y += 1;
					}
					else
					{
						d -= s2;
						y += 1;
						if(x0 > x1)
							x -= 1;
						else
							x += 1;
					}

					if (x >= 0 && x < picxsize && y >= 0 && y < picysize)
				        pix1[curpixel = y * picxsize + x] = color;
					if (x + 1 >= 0 && x + 1 < picxsize && y >= 0 && y < picysize)
					  pix1[curpixel = y * picxsize + x + 1] = color;
					  // this loop is, what I assume, so thick
					if (x - 1 >= 0 && x - 1 < picxsize && y >= 0 && y < picysize)
					  pix1[curpixel = y * picxsize + x - 1] = color;
					if (x >= 0 && x < picxsize && y + 1 >= 0 && y + 1 < picysize)
				          pix1[curpixel = (y +1) * picxsize + x] = color;
				    	if (x + 1 >= 0 && x + 1 < picxsize && y + 1 >= 0&& y + 1 < picysize)
					  pix1[curpixel = (y + 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y + 1 >= 0 && y + 1 < picysize)
					  pix1[curpixel = (y + 1) * picxsize + x - 1] = color;

				    	if (x >= 0 && x < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  pix1[curpixel = (y - 1) * picxsize + x] = color;
				    if (x + 1 >= 0 && x + 1 < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  pix1[curpixel = (y - 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y - 1 >= 0 && y - 1 < picysize)
					  pix1[curpixel = (y - 1) * picxsize + x - 1] = color;
				}
			}
			if(y > y1)
			{
				while(y > y1)
				{
					if(d <= 0)
					{
						d += s1;
						y -= 1;
					}
					else
					{
						d -= s2;
						y -= 1;
						if(x0 > x1)
							x -= 1;
						else
							x += 1;
					}

					if (x >= 0 && x < picxsize && y >= 0 && y < picysize)
				        pix1[curpixel = y * picxsize + x] = color;
					if (x + 1 >= 0 && x + 1 < picxsize && y >= 0 && y < picysize)
					  pix1[curpixel = y * picxsize + x + 1] = color;
					  // this loop is, what I assume, so thick
					if (x - 1 >= 0 && x - 1 < picxsize && y >= 0 && y < picysize)
					  pix1[curpixel = y * picxsize + x - 1] = color;
					if (x >= 0 && x < picxsize && y + 1 >= 0 && y + 1 < picysize)
				        pix1[curpixel = (y +1) * picxsize + x] = color;
				    	if (x + 1 >= 0 && x + 1 < picxsize && y + 1 >= 0&& y + 1 < picysize)
					  pix1[curpixel = (y + 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y + 1 >= 0 && y + 1 < picysize)
					  pix1[curpixel = (y + 1) * picxsize + x - 1] = color;

				    	if (x >= 0 && x < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  pix1[curpixel = (y - 1) * picxsize + x] = color;
				    	if (x + 1 >= 0 && x + 1 < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  pix1[curpixel = (y - 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y - 1 >= 0 && y - 1 < picysize)
					  pix1[curpixel = (y - 1) * picxsize + x - 1] = color;
				}
			}
		}
    }

    /**
     * Fills a screen triangle with interpolated shade and a depth test. u0..u2 are per-vertex
     * shades and v0..v2 per-vertex depths; both are stepped along the edges into the hull tables
     * in 24.8 fixed point and then across each scanline. A pixel is written only where its depth
     * is below zbuffer, with colour half the base (r,g,b) plus half the shade, capped at 255.
     */
    void gzpoly3(POLY3_2 p, int u0, int v0, int u1, int v1, int u2, int v2, int r, int g, int b) {
        int k, t, cc, q, px, h, x1, x2, x3, sx, dx, dy;
        int[] idx = new int[3];
        // Three compare-swaps leave idx as the vertex indices ordered by y: for y = {50, 10, 30}
        // the result is {1, 2, 0}, so vertex 1 is the top and vertex 0 the bottom.
        idx[2] = 2;

        if (p.y[0] < p.y[1]) {
            idx[0] = 0;
            idx[1] = 1;
        } else {
            idx[0] = 1;
            idx[1] = 0;
        }

        if (p.y[idx[1]] > p.y[idx[2]]) {
            t = idx[1];
            idx[1] = idx[2];
            idx[2] = t;
        }

        if (p.y[idx[0]] > p.y[idx[1]]) {
            t = idx[0];
            idx[0] = idx[1];
            idx[1] = t;
        }

        // t and cc are the first and last scanlines; x1 and x2 are 16.16 slopes from the top
        // vertex to the middle and bottom vertices, with +1 in the divisor so a flat edge cannot
        // divide by zero.
        t = p.y[idx[0]];
        cc = p.y[idx[2]];
        x1 = (p.x[idx[1]] - p.x[idx[0]] << 16) / (p.y[idx[1]] - p.y[idx[0]] + 1);
        x2 = (p.x[idx[2]] - p.x[idx[0]] << 16) / (p.y[idx[2]] - p.y[idx[0]] + 1);
        h = 0;

        // h holds one bit per edge: clear means the edge goes into the start hull, set into the end hull
        switch (idx[0] * 3 + idx[2]) {
            // idx[0]*3 + idx[2] encodes the (top, bottom) pair; its six possible values cover
            // every order of three distinct indices, so h is always set. Bit n belongs to edge n
            // (0->1, 1->2, 2->0): the long top-to-bottom edge gets a clear bit (start hull) and
            // the two edges through the middle vertex set bits (end hull). For top 0 and bottom 2
            // the value is 2 and h is 3.
            case 1:
                h = 6;
                break;
            case 2:
                h = 3;
                break;
            case 3:
                h = 6;
                break;
            case 5:
                h = 5;
                break;
            case 6:
                h = 3;
                break;
            case 7:
                h = 5;
                break;
        }

        // Below the top vertex the edge with the larger slope lies further right, so when the long
        // edge's slope x2 is the larger one every bit is flipped and the long edge becomes the end
        // hull.
        if (x2 > x1) {
            h ^= 255;
        }

        // edge 0 -> 1
        x1 = p.x[1] - p.x[0];
        // x1 is the edge's x span and x2 its height; bit 0 of h picks the hull. The edge's first
        // vertex is stored, then each row gets x in 24.8 and the shade and depth stepped by their
        // per-row deltas.
        x2 = Math.abs(p.y[1] - p.y[0]);
        if ((h & 1) == 0) {
            q = p.y[0];
            // Rows outside -199..picysize-1 are not stored; this guard keeps q+200 inside the hull
            // tables.
            if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxs[q + 200].x = p.x[0];
            px = u0 << 8;
            sx = v0 << 8;
            if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxs[q + 200].mapx = px;
            if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxs[q + 200].mapy = sx;

            // A horizontal edge has height 0 and stores only its first point.
            if (x2 > 0) {
                x1 = (x1 << 8) / x2;
                // k walks from the edge's first vertex toward its second, up or down the screen.
                if (p.y[1] > p.y[0]) {
                    k = 1;
                } else {
                    k = -1;
                }
                x3 = p.x[0] << 8;
                dx = (u1 - u0 << 8) / x2;
                dy = (v1 - v0 << 8) / x2;
                while (q != p.y[1]) {
                    q += k;
                    x3 += x1;
                    if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxs[q + 200].x = x3 / 256;
                    px += dx;
                    sx += dy;
                    if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxs[q + 200].mapx = px;
                    if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxs[q + 200].mapy = sx;
                }
            }
        } else {
            q = p.y[0];
            if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxe[q + 200].x = p.x[0];
            px = u0 << 8;
            sx = v0 << 8;
            if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxe[q + 200].mapx = px;
            if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxe[q + 200].mapy = sx;

            if (x2 > 0) {
                x1 = (x1 << 8) / x2;
                if (p.y[1] > p.y[0]) {
                    k = 1;
                } else {
                    k = -1;
                }
                x3 = p.x[0] << 8;
                dx = (u1 - u0 << 8) / x2;
                dy = (v1 - v0 << 8) / x2;
                while (q != p.y[1]) {
                    q += k;
                    x3 += x1;
                    if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxe[q + 200].x = x3 >> 8;
                    px += dx;
                    sx += dy;
                    if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxe[q + 200].mapx = px;
                    if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxe[q + 200].mapy = sx;
                }
            }
        }

        // edge 1 -> 2
        x1 = p.x[2] - p.x[1];
        x2 = Math.abs(p.y[2] - p.y[1]);
        if ((h & 2) == 0) {
            q = p.y[1];
            if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxs[q + 200].x = p.x[1];
            px = u1 << 8;
            sx = v1 << 8;
            if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxs[q + 200].mapx = px;
            if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxs[q + 200].mapy = sx;

            if (x2 > 0) {
                x1 = (x1 << 8) / x2;
                if (p.y[2] > p.y[1]) {
                    k = 1;
                } else {
                    k = -1;
                }
                x3 = p.x[1] << 8;
                dx = (u2 - u1 << 8) / x2;
                dy = (v2 - v1 << 8) / x2;
                while (q != p.y[2]) {
                    q += k;
                    x3 += x1;
                    if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxs[q + 200].x = x3 >> 8;
                    px += dx;
                    sx += dy;
                    if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxs[q + 200].mapx = px;
                    if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxs[q + 200].mapy = sx;
                }
            }
        } else {
            q = p.y[1];
            if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxe[q + 200].x = p.x[1];
            px = u1 << 8;
            sx = v1 << 8;
            if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxe[q + 200].mapx = px;
            if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxe[q + 200].mapy = sx;

            if (x2 > 0) {
                x1 = (x1 << 8) / x2;
                if (p.y[2] > p.y[1]) {
                    k = 1;
                } else {
                    k = -1;
                }
                x3 = p.x[1] << 8;
                dx = (u2 - u1 << 8) / x2;
                dy = (v2 - v1 << 8) / x2;
                while (q != p.y[2]) {
                    q += k;
                    x3 += x1;
                    if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxe[q + 200].x = x3 >> 8;
                    px += dx;
                    sx += dy;
                    if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxe[q + 200].mapx = px;
                    if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxe[q + 200].mapy = sx;
                }
            }
        }

        // edge 2 -> 0
        x1 = p.x[0] - p.x[2];
        x2 = Math.abs(p.y[0] - p.y[2]);
        if ((h & 4) == 0) {
            q = p.y[2];
            if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxs[q + 200].x = p.x[2];
            px = u2 << 8;
            sx = v2 << 8;
            if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxs[q + 200].mapx = px;
            if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxs[q + 200].mapy = sx;

            if (x2 > 0) {
                x1 = (x1 << 8) / x2;
                if (p.y[0] > p.y[2]) {
                    k = 1;
                } else {
                    k = -1;
                }
                x3 = p.x[2] << 8;
                dx = (u0 - u2 << 8) / x2;
                dy = (v0 - v2 << 8) / x2;
                while (q != p.y[0]) {
                    q += k;
                    x3 += x1;
                    if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxs[q + 200].x = x3 >> 8;
                    px += dx;
                    sx += dy;
                    if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxs[q + 200].mapx = px;
                    if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxs[q + 200].mapy = sx;
                }
            }
        } else {
            q = p.y[2];
            if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxe[q + 200].x = p.x[2];
            px = u2 << 8;
            sx = v2 << 8;
            if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxe[q + 200].mapx = px;
            if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxe[q + 200].mapy = sx;

            if (x2 > 0) {
                x1 = (x1 << 8) / x2;
                if (p.y[0] > p.y[2]) {
                    k = 1;
                } else {
                    k = -1;
                }
                x3 = p.x[2] << 8;
                dx = (u0 - u2 << 8) / x2;
                dy = (v0 - v2 << 8) / x2;
                while (q != p.y[0]) {
                    q += k;
                    x3 += x1;
                    if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxe[q + 200].x = x3 >> 8;
                    px += dx;
                    sx += dy;
                    if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxe[q + 200].mapx = px;
                    if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxe[q + 200].mapy = sx;
                }
            }
        }

        // Span fill from the top row to the bottom row. Adding 127 before the second shift turns
        // the 24.8 hull values into 16.16 with a rounding bias, so px>>16 and sx>>16 are whole
        // shade and depth values.
        for (q = t; q <= cc; ++q) {
            // Rows up to picysize+99 pass here; the per-pixel test below still keeps writes inside
            // the buffer.
            if (q > 0 && q < picysize + 100) {
                k = q * picxsize;
                px = poly_hullxs[q + 200].mapx + 127 << 8;
                sx = poly_hullxs[q + 200].mapy + 127 << 8;
                x2 = poly_hullxe[q + 200].x - poly_hullxs[q + 200].x;
                // Per-pixel steps across the span; a span of width 0, or a reversed one, gets no
                // step.
                if (x2 > 0) {
                    dx = (poly_hullxe[q + 200].mapx - poly_hullxs[q + 200].mapx << 8) / x2;
                    h = (poly_hullxe[q + 200].mapy - poly_hullxs[q + 200].mapy << 8) / x2;
                } else {
                    dx = 0;
                    h = 0;
                }

                for (x3 = poly_hullxs[q + 200].x; x3 <= poly_hullxe[q + 200].x; ++x3) {
                    // A smaller depth is nearer; storing it below makes later triangles behind
                    // this pixel fail the test.
                    if (x3 >= 0 && x3 < picxsize && q >= 0 && q < picysize && (sx >> 16) < zbuffer[x3 + k]) {
                        int ic = (px >> 16);
                        if (ic > 255) ic = 255;

                        // blend the base colour half and half with the shade
                        int cr = (r >> 1) + (ic >> 1);
                        // Example: base (200,100,0) with shade 180 gives (190,140,90); the caps
                        // only matter when a base channel is above 255.
                        int cg = (g >> 1) + (ic >> 1);
                        int cb = (b >> 1) + (ic >> 1);

                        if (cr > 255) cr = 255;
                        if (cg > 255) cg = 255;
                        if (cb > 255) cb = 255;

                        pix[x3 + k] = 0xFF000000 + (cr << 16) + (cg << 8) + cb;
                        zbuffer[x3 + k] = (sx >> 16);
                    }

                    px += dx;
                    sx += h;
                }
            }
        }
    }

    /**
     * Plots an axis-aligned ellipse outline with semi-axes a and b around (x,y), one point per
     * degree from 1 to 89 mirrored into the four quadrants, in opaque (r,g,h). The points at 0 and
     * 90 degrees are not drawn, and row and column 0 are skipped by the > 0 tests. Ohrmupart1
     * stacks calls with b from 0 upward to build filled rings.
     */
    public void Ellipse(int x, int y, int a, int b, int r, int g, int h) {
        int i, u, v;
        // Pre-increment in the test runs i from 1 to 89.
        for (i = 0; ++i < 90; ) {
            u = (int) (a * Ctab[i]);
            v = (int) (b * Stab[i]);
            if (x + u > 0 && x + u < picxsize && y + v > 0 && y + v < picysize) {
                pix[x + u + (y + v) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + h;
            }
            if (x - u > 0 && x - u < picxsize && y + v > 0 && y + v < picysize) {
                pix[x - u + (y + v) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + h;
            }
            if (x - u > 0 && x - u < picxsize && y - v > 0 && y - v < picysize) {
                pix[x - u + (y - v) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + h;
            }
            if (x + u > 0 && x + u < picxsize && y - v > 0 && y - v < picysize) {
                pix[x + u + (y - v) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + h;
            }
        }
    }

    /**
     * Midpoint circle of radius rad around (x,y) into dispic on a fixed 240x200 grid. It touches
     * only pixels whose zbuffer height is above 15 (the logo relief in Logo) and only raises
     * dispic to col, so overlapping rings keep the brightest value.
     */
    public void LCircle(int x, int y, int rad, int col) {
        int r1 = 0, r2 = rad;
        if (x + r1 > 0 && x + r1 < 240 && y + r2 > 0 && y + r2 < 200) {
            if (zbuffer[x + r1 + (y + r2) * 240] > 15)
                if (dispic[x + r1 + (y + r2) * 240] < col) dispic[x + r1 + (y + r2) * 240] = col;
        }
        if (x - r1 > 0 && x - r1 < 240 && y + r2 > 0 && y + r2 < 200) {
            if (zbuffer[x - r1 + (y + r2) * 240] > 15)
                if (dispic[x - r1 + (y + r2) * 240] < col) dispic[x - r1 + (y + r2) * 240] = col;
        }
        if (x + r1 > 0 && x + r1 < 240 && y - r2 > 0 && y - r2 < 200) {
            if (zbuffer[x + r1 + (y - r2) * 240] > 15)
                if (dispic[x + r1 + (y - r2) * 240] < col) dispic[x + r1 + (y - r2) * 240] = col;
        }
        if (x - r1 > 0 && x - r1 < 240 && y - r2 > 0 && y - r2 < 200) {
            if (zbuffer[x - r1 + (y - r2) * 240] > 15)
                if (dispic[x - r1 + (y - r2) * 240] < col) dispic[x - r1 + (y - r2) * 240] = col;
        }
        if (x + r2 > 0 && x + r2 < 240 && y + r1 > 0 && y + r1 < 200) {
            if (zbuffer[x + r2 + (y + r1) * 240] > 15)
                if (dispic[x + r2 + (y + r1) * 240] < col) dispic[x + r2 + (y + r1) * 240] = col;
        }
        if (x - r2 > 0 && x - r2 < 240 && y + r1 > 0 && y + r1 < 200) {
            if (zbuffer[x - r2 + (y + r1) * 240] > 15)
                if (dispic[x - r2 + (y + r1) * 240] < col) dispic[x - r2 + (y + r1) * 240] = col;
        }
        if (x + r2 > 0 && x + r2 < 240 && y - r1 > 0 && y - r1 < 200) {
            if (zbuffer[x + r2 + (y - r1) * 240] > 15)
                if (dispic[x + r2 + (y - r1) * 240] < col) dispic[x + r2 + (y - r1) * 240] = col;
        }
        if (x - r2 > 0 && x - r2 < 240 && y - r1 > 0 && y - r1 < 200) {
            if (zbuffer[x - r2 + (y - r1) * 240] > 15)
                if (dispic[x - r2 + (y - r1) * 240] < col) dispic[x - r2 + (y - r1) * 240] = col;
        }
        // Midpoint decision: with rad 3 the octant visits (0,3), then d -2 gives (1,3) and d
        // becomes 1, then (2,2) with d 2, and the loop stops once r1 reaches r2. Each point is
        // mirrored eight ways.
        int d = 1 - rad;
        while (r1 < r2) {
            if (d < 0) r1++;
            else {
                r1++;
                r2--;
            }
            if (d < 0) d += 2 * r1 + 1;
            else d += 2 * (r1 - r2) + 1;

            if (x + r1 > 0 && x + r1 < 240 && y + r2 > 0 && y + r2 < 200) {
                if (zbuffer[x + r1 + (y + r2) * 240] > 15)
                    if (dispic[x + r1 + (y + r2) * 240] < col) dispic[x + r1 + (y + r2) * 240] = col;
            }
            if (x - r1 > 0 && x - r1 < 240 && y + r2 > 0 && y + r2 < 200) {
                if (zbuffer[x - r1 + (y + r2) * 240] > 15)
                    if (dispic[x - r1 + (y + r2) * 240] < col) dispic[x - r1 + (y + r2) * 240] = col;
            }
            if (x + r1 > 0 && x + r1 < 240 && y - r2 > 0 && y - r2 < 200) {
                if (zbuffer[x + r1 + (y - r2) * 240] > 15)
                    if (dispic[x + r1 + (y - r2) * 240] < col) dispic[x + r1 + (y - r2) * 240] = col;
            }
            if (x - r1 > 0 && x - r1 < 240 && y - r2 > 0 && y - r2 < 200) {
                if (zbuffer[x - r1 + (y - r2) * 240] > 15)
                    if (dispic[x - r1 + (y - r2) * 240] < col) dispic[x - r1 + (y - r2) * 240] = col;
            }
            if (x + r2 > 0 && x + r2 < 240 && y + r1 > 0 && y + r1 < 200) {
                if (zbuffer[x + r2 + (y + r1) * 240] > 15)
                    if (dispic[x + r2 + (y + r1) * 240] < col) dispic[x + r2 + (y + r1) * 240] = col;
            }
            if (x - r2 > 0 && x - r2 < 240 && y + r1 > 0 && y + r1 < 200) {
                if (zbuffer[x - r2 + (y + r1) * 240] > 15)
                    if (dispic[x - r2 + (y + r1) * 240] < col) dispic[x - r2 + (y + r1) * 240] = col;
            }
            if (x + r2 > 0 && x + r2 < 240 && y - r1 > 0 && y - r1 < 200) {
                if (zbuffer[x + r2 + (y - r1) * 240] > 15)
                    if (dispic[x + r2 + (y - r1) * 240] < col) dispic[x + r2 + (y - r1) * 240] = col;
            }
            if (x - r2 > 0 && x - r2 < 240 && y - r1 > 0 && y - r1 < 200) {
                if (zbuffer[x - r2 + (y - r1) * 240] > 15)
                    if (dispic[x - r2 + (y - r1) * 240] < col) dispic[x - r2 + (y - r1) * 240] = col;
            }
        }
    }

	/**
	 * Same midpoint circle written as opaque (r,g,b) into pix with the current picxsize/picysize
	 * clip. Radius 0 plots only the centre and radius 1 only its four direct neighbours, so
	 * calling both draws a 5-pixel plus, the dot used for drops and spores.
	 */
	public void Circle(int cx,int cy, int radius, int r, int g, int b)
	{
	int dx = 0;
	int dy = radius;

	if ((cx + dx > 0) && (cx + dx < picxsize) && (cy + dy > 0) && (cy + dy < picysize)) pix[cx + dx + (cy + dy) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx - dx > 0) && (cx - dx < picxsize) && (cy + dy > 0) && (cy + dy < picysize)) pix[cx - dx + (cy + dy) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx + dx > 0) && (cx + dx < picxsize) && (cy - dy > 0) && (cy - dy < picysize)) pix[cx + dx + (cy - dy) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx - dx > 0) && (cx - dx < picxsize) && (cy - dy > 0) && (cy - dy < picysize)) pix[cx - dx + (cy - dy) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx + dy > 0) && (cx + dy < picxsize) && (cy + dx > 0) && (cy + dx < picysize)) pix[cx + dy + (cy + dx) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx - dy > 0) && (cx - dy < picxsize) && (cy + dx > 0) && (cy + dx < picysize)) pix[cx - dy + (cy + dx) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx + dy > 0) && (cx + dy < picxsize) && (cy - dx > 0) && (cy - dx < picysize)) pix[cx + dy + (cy - dx) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx - dy > 0) && (cx - dy < picxsize) && (cy - dx > 0) && (cy - dx < picysize)) pix[cx - dy + (cy - dx) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;

	// Decision start 1 - radius, stepped as in LCircle.
	int d = 1 - radius;
	while(dx < dy)
	{
	if (d < 0) dx++;
	else { dx++; dy--; }

	if (d < 0) d = d + 2 * dx + 1;
	else d = d + 2 * (dx - dy) + 1;

	if ((cx + dx > 0) && (cx + dx < picxsize) && (cy + dy > 0) && (cy + dy < picysize)) pix[cx + dx + (cy + dy) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx - dx > 0) && (cx - dx < picxsize) && (cy + dy > 0) && (cy + dy < picysize)) pix[cx - dx + (cy + dy) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx + dx > 0) && (cx + dx < picxsize) && (cy - dy > 0) && (cy - dy < picysize)) pix[cx + dx + (cy - dy) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx - dx > 0) && (cx - dx < picxsize) && (cy - dy > 0) && (cy - dy < picysize)) pix[cx - dx + (cy - dy) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx + dy > 0) && (cx + dy < picxsize) && (cy + dx > 0) && (cy + dx < picysize)) pix[cx + dy + (cy + dx) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx - dy > 0) && (cx - dy < picxsize) && (cy + dx > 0) && (cy + dx < picysize)) pix[cx - dy + (cy + dx) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx + dy > 0) && (cx + dy < picxsize) && (cy - dx > 0) && (cy - dx < picysize)) pix[cx + dy + (cy - dx) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx - dy > 0) && (cx - dy < picxsize) && (cy - dx > 0) && (cy - dx < picysize)) pix[cx - dy + (cy - dx) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;

	}

	}


	/**
	 * Textured, depth-tested triangle: u and v index tex as a 256-wide map and w is the depth, all
	 * interpolated like gzpoly3. Each texel is darkened by the product of the pixel's city-block
	 * distances to (alt,32) and (99,32), shifted right by 4, so two bright spots stay near those
	 * points; the result s gives the colour (s, min(128+s,255), 255).
	 */
	void texpoly3(POLY3_2 poly,int u1,int v1,int w1,int u2,int v2,int w2,int u3,int v3,int w3,int alt)
	{
	int[] h = new int[3]; 
	int flags = 0;
	int temp;

	// Same y sort as gzpoly3.
	h[2] = 2;

	if(poly.y[0] < poly.y[1])
	{
	h[0] = 0; h[1] = 1;
	}
	else
	{
	h[0] = 1; h[1] = 0;
	}

	if(poly.y[h[1]] > poly.y[h[2]])
	{
	temp = h[2]; h[2] = h[1]; h[1] = temp;
	}

	if(poly.y[h[0]] > poly.y[h[1]])
	{
	temp = h[0]; h[0] = h[1]; h[1] = temp;
	}

	// top and bottom bound the span loop; the two tilts are 16.16 slopes from the top vertex, with
	// +1 against a zero height.
	int top = poly.y[h[0]];
	int bottom = poly.y[h[2]];

	int high_tilt = ( (poly.x[h[1]] - poly.x[h[0]]) << 16) / (poly.y[h[1]] - poly.y[h[0]] + 1);
	int long_tilt = ( (poly.x[h[2]] - poly.x[h[0]]) << 16) / (poly.y[h[2]] - poly.y[h[0]] + 1);

	// each bit of flags tells whether the matching edge goes to the end hull instead of the start hull
	switch( (h[0] * 3) + h[2] )
	{
	// Same hull masks as gzpoly3: a clear bit puts an edge into the start hull, and the tilt test
	// below flips all bits when the long edge lies to the right.
	case 1:
	flags = 6;
	break;
	case 2:
	flags = 3;
	break;
	case 3:
	flags = 6;
	break;
	case 5:
	flags = 5;
	break;
	case 6:
	flags = 3;
	break;
	case 7:
	flags = 5;
	break;
	}

	if(long_tilt > high_tilt)
	{
	flags ^= 255;
	}

	// Edge 0->1; the walks for edges 1->2 and 2->0 below repeat it with the attributes of their
	// own end vertices.
	int delta_x = poly.x[1] - poly.x[0];
	int delta_y = Math.abs(poly.y[1] - poly.y[0]);

	if( (flags & 1) == 0)
	{
	int yy = poly.y[0];
	// Guard keeps yy+200 inside the hull tables; rows outside -199..picysize-1 are dropped.
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].x = poly.x[0];
	int xa1 = u1 << 8; int ya1 = v1 << 8; int za1 = w1 << 8;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapx = xa1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapy = ya1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapz = za1;
	if (delta_y > 0)
	{
	int dxdya = (delta_x << 8) / delta_y;
	int step;
	if (poly.y[1] > poly.y[0]) step = 1; else step = -1;
	int xa = poly.x[0] << 8;
	int dudy = ((u2 - u1) << 8) / delta_y;
	int dvdy = ((v2 - v1) << 8) / delta_y;
	int dzdy = ((w2 - w1) << 8) / delta_y;

	while (yy != poly.y[1])
	{
	yy += step;
	xa += dxdya;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].x = xa >> 8;
	xa1 += dudy; ya1 += dvdy; za1 += dzdy;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapx = xa1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapy = ya1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapz = za1;
	}
	}
	}
	else
	{
	int yy = poly.y[0];
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].x = poly.x[0];
	int xa1 = u1 << 8; int ya1 = v1 << 8; int za1 = w1 << 8;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapx = xa1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapy = ya1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapz = za1;
	if (delta_y > 0)
	{
	int dxdya = (delta_x << 8) / delta_y;
	int step;
	if (poly.y[1] > poly.y[0]) step = 1; else step = -1;
	int xa = poly.x[0] << 8;
	int dudy = ((u2 - u1) << 8) / delta_y;
	int dvdy = ((v2 - v1) << 8) / delta_y;
	int dzdy = ((w2 - w1) << 8) / delta_y;

	while (yy != poly.y[1])
	{
	yy += step;
	xa += dxdya;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].x = xa >> 8;
	xa1 += dudy; ya1 += dvdy; za1 += dzdy;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapx = xa1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapy = ya1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapz = za1;
	}
	}
	}

	delta_x = poly.x[2] - poly.x[1];
	delta_y = Math.abs(poly.y[2] - poly.y[1]);

	if( (flags & 2) == 0)
	{
	int yy = poly.y[1];
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].x = poly.x[1];
	int xa1 = u2 << 8; int ya1 = v2 << 8; int za1 = w2 << 8;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapx = xa1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapy = ya1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapz = za1;
	if (delta_y > 0)
	{
	int dxdya = (delta_x << 8) / delta_y;
	int step;
	if (poly.y[2] > poly.y[1]) step = 1; else step = -1;
	int xa = poly.x[1] << 8;
	int dudy = ((u3 - u2) << 8) / delta_y;
	int dvdy = ((v3 - v2) << 8) / delta_y;
	int dzdy = ((w3 - w2) << 8) / delta_y;

	while (yy != poly.y[2])
	{
	yy += step;
	xa += dxdya;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].x = xa >> 8;
	xa1 += dudy; ya1 += dvdy; za1 += dzdy;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapx = xa1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapy = ya1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapz = za1;
	}
	}
	}
	else
	{
	int yy = poly.y[1];
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].x = poly.x[1];
	int xa1 = u2 << 8; int ya1 = v2 << 8; int za1 = w2 << 8;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapx = xa1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapy = ya1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapz = za1;
	if (delta_y > 0)
	{
	int dxdya = (delta_x << 8) / delta_y;
	int step;
	if (poly.y[2] > poly.y[1]) step = 1; else step = -1;
	int xa = poly.x[1] << 8;
	int dudy = ((u3 - u2) << 8) / delta_y;
	int dvdy = ((v3 - v2) << 8) / delta_y;
	int dzdy = ((w3 - w2) << 8) / delta_y;

	while (yy != poly.y[2])
	{
	yy += step;
	xa += dxdya;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].x = xa >> 8;
	xa1 += dudy; ya1 += dvdy; za1 += dzdy;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapx = xa1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapy = ya1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapz = za1;
	}
	}
	}

	delta_x = poly.x[0] - poly.x[2];
	delta_y = Math.abs(poly.y[0] - poly.y[2]);

	if( (flags & 4) == 0)
	{
	int yy = poly.y[2];
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].x = poly.x[2];
	int xa1 = u3 << 8; int ya1 = v3 << 8; int za1 = w3 << 8;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapx = xa1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapy = ya1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapz = za1;
	if (delta_y > 0)
	{
	int dxdya = (delta_x << 8) / delta_y;
	int step;
	if (poly.y[0] > poly.y[2]) step = 1; else step = -1;
	int xa = poly.x[2] << 8;
	int dudy = ((u1 - u3) << 8) / delta_y;
	int dvdy = ((v1 - v3) << 8) / delta_y;
	int dzdy = ((w1 - w3) << 8) / delta_y;

	while (yy != poly.y[0])
	{
	yy += step;
	xa += dxdya;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].x = xa >> 8;
	xa1 += dudy; ya1 += dvdy; za1 += dzdy;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapx = xa1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapy = ya1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapz = za1;
	}
	}
	}
	else
	{
	int yy = poly.y[2];
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].x = poly.x[2];
	int xa1 = u3 << 8; int ya1 = v3 << 8; int za1 = w3 << 8;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapx = xa1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapy = ya1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapz = za1;
	if (delta_y > 0)
	{
	int dxdya = (delta_x << 8) / delta_y;
	int step;
	if (poly.y[0] > poly.y[2]) step = 1; else step = -1;
	int xa = poly.x[2] << 8;
	int dudy = ((u1 - u3) << 8) / delta_y;
	int dvdy = ((v1 - v3) << 8) / delta_y;
	int dzdy = ((w1 - w3) << 8) / delta_y;

	while (yy != poly.y[0])
	{
	yy += step;
	xa += dxdya;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].x = xa >> 8;
	xa1 += dudy; ya1 += dvdy; za1 += dzdy;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapx = xa1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapy = ya1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapz = za1;
	}
	}
	}

	// Span loop; w1 is the depth, compared in whole units after >>16.
	for(int y = top; y <= bottom; y++)
	{
	if (y > 0 && y < picysize + 100)
	{
	int yhi = y*picxsize;
	u1 = poly_hullxs[y+200].mapx + 127 << 8;
	v1 = poly_hullxs[y+200].mapy + 127 << 8; 
	w1 = poly_hullxs[y+200].mapz + 127 << 8;
	int len = poly_hullxe[y+200].x - poly_hullxs[y+200].x;
	if(len > 0)
	{
	u2 = (poly_hullxe[y+200].mapx - poly_hullxs[y+200].mapx << 8) / len;
	v2 = (poly_hullxe[y+200].mapy - poly_hullxs[y+200].mapy << 8) / len;
	w2 = (poly_hullxe[y+200].mapz - poly_hullxs[y+200].mapz << 8) / len;
	}
	else
	{
	u2 = 0;
	v2 = 0;
	w2 = 0;
	}
	for(int i = poly_hullxs[y+200].x; i <= poly_hullxe[y+200].x ; i++)
	{
	// i > 0 also skips column 0. Example of the darkening: with alt 149, pixel (124,32) subtracts
	// (25*25)>>4 = 39 from the texel.
	if ((i > 0) && (i < picxsize) && (y > 0) && (y < picysize) && (w1>>16 < zbuffer[i+yhi]))
	{int s = tex[(u1 >> 16) + ((v1 >> 16) << 8)] - ((Math.abs(i - alt) + Math.abs(y - 32)) * (Math.abs(i - 99) + Math.abs(y - 32)) >> 4);
	if (s < 0) s = 0;
	int s1 = 128 + s;
	if (s1 > 255) s1 = 255;
	pix[i+yhi] = 0xFF000000 + (s << 16) + (s1 << 8) + 255;
	zbuffer[i+yhi] = w1 >> 16;}
	u1 += u2;
	v1 += v2;
	w1 += w2;
	}}}
	}

	void mappoly3(POLY3_2 poly, int mapx0, int mapy0, int mapz0,
			int mapx1, int mapy1, int mapz1, int mapx2,
			int mapy2, int mapz2, int light) {

		int tb;
		int yy;
		int i;
		int g;

		int jj;
		int ll;
		int kk;
		int step = 0;
		int dxdy = 0;
		int xe;
		int epos = 0;
		int spos = 0;
		int mapzl;
		int mapxl;
		int mapyl;
		int mapzr;
		int mapxr;
		int mapyr;
		int mapdx;
		int mapdy;
		int mapdz;
		int u, v, z, du, dv, dz;
		int dx;
		int dy;
		int c0;
		int c2;
		int[] sl = new int[3];

		// This arrangement stores the vertices in y order
		sl[2] = 2;
		// Same y sort of the three vertex indices as the other fillers.
		if (poly.y[0] < poly.y[1]) {
			sl[0] = 0;
			sl[1] = 1;
		} else {
			sl[0] = 1;
			sl[1] = 0;
		}
		if (poly.y[sl[1]] > poly.y[sl[2]]) {
			tb = sl[2];
			sl[2] = sl[1];
			sl[1] = tb;
		}
		if (poly.y[sl[0]] > poly.y[sl[1]]) {
			tb = sl[0];
			sl[0] = sl[1];
			sl[1] = tb;
		}
		// Find the top and bottom most verts
		c0 = poly.y[sl[0]];
		c2 = poly.y[sl[2]];

		// Find the line steps for the edges.
		int spgradl = (poly.x[sl[1]] - poly.x[sl[0]] << 16)
				/ (poly.y[sl[1]] - poly.y[sl[0]] + 1);
		int pgradl = (poly.x[sl[2]] - poly.x[sl[0]] << 16)
				/ (poly.y[sl[2]] - poly.y[sl[0]] + 1);
		// Find out which direction the side goes: a set bit puts that
		// edge into the right hull, a clear bit into the left hull
		switch (sl[0] * 3 + sl[2]) {
		// Here a set bit sends an edge to the end (right) hull; the masks and the slope flip are
		// the same as in gzpoly3.
		case 2:
			epos = 3;
			break;
		case 1:
			epos = 6;
			break;
		case 6:
			epos = 3;
			break;
		case 3:
			epos = 6;
			break;
		case 7:
			epos = 5;
			break;
		case 5:
			epos = 5;
			break;
		}
		if (pgradl > spgradl)
			epos = epos ^ 0x000000ff;
		// first side
		dx = poly.x[1] - poly.x[0];
		dy = Math.abs(poly.y[1] - poly.y[0]);
		// 0x000000001 is just bit 0; bits 2 and 4 pick the second and third edges below.
		if ((epos & 0x000000001) != 0) {
			if (poly.y[0] + 200 > 0
					&& poly.y[0] + 200 < picysize + 200)
				poly_hullxe[poly.y[0] + 200].x = poly.x[0];
			mapxr = mapx0 << 8;
			mapyr = mapy0 << 8;
			mapzr = mapz0 << 8;
			if (poly.y[0] + 200 > 0
					&& poly.y[0] + 200 < picysize + 200)
				poly_hullxe[poly.y[0] + 200].mapx = mapxr;
			if (poly.y[0] + 200 > 0
					&& poly.y[0] + 200 < picysize + 200)
				poly_hullxe[poly.y[0] + 200].mapy = mapyr;
			if (poly.y[0] + 200 > 0
					&& poly.y[0] + 200 < picysize + 200)
				poly_hullxe[poly.y[0] + 200].mapz = mapzr;
			if (dy > 0) {
				// Per-row x step in 24.8, with u, v and depth stepped alike.
				dxdy = (dx << 8) / dy;
				if (poly.y[1] > poly.y[0])
					step = 1;
				else
					step = -1;
				// The horizontal stepping value is the width of polygon
				// divided by the height.
				xe = poly.x[0] << 8;
				mapdx = (mapx1 - mapx0 << 8) / dy;
				mapdy = (mapy1 - mapy0 << 8) / dy;
				mapdz = (mapz1 - mapz0 << 8) / dy;
				yy = poly.y[0];
				while (yy != poly.y[1]) {
					yy += step;
					xe += dxdy;
					if (yy + 200 > 0
							&& yy + 200 < picysize + 200)
						poly_hullxe[yy + 200].x = xe >> 8;
					// works out a new map position.
					mapxr += mapdx;
					mapyr += mapdy;
					mapzr += mapdz;
					if (yy + 200 > 0
							&& yy + 200 < picysize + 200)
						poly_hullxe[yy + 200].mapx = mapxr;
					if (yy + 200 > 0
							&& yy + 200 < picysize + 200)
						poly_hullxe[yy + 200].mapy = mapyr;
					if (yy + 200 > 0
							&& yy + 200 < picysize + 200)
						poly_hullxe[yy + 200].mapz = mapzr;
				}
			}
		} else {
			if (poly.y[0] + 200 > 0
					&& poly.y[0] + 200 < picysize + 200)
				poly_hullxs[poly.y[0] + 200].x = poly.x[0];
			mapxl = mapx0 << 8;
			mapyl = mapy0 << 8;
			mapzl = mapz0 << 8;
			if (poly.y[0] + 200 > 0
					&& poly.y[0] + 200 < picysize + 200)
				poly_hullxs[poly.y[0] + 200].mapx = mapxl;
			if (poly.y[0] + 200 > 0
					&& poly.y[0] + 200 < picysize + 200)
				poly_hullxs[poly.y[0] + 200].mapy = mapyl;
			if (poly.y[0] + 200 > 0
					&& poly.y[0] + 200 < picysize + 200)
				poly_hullxs[poly.y[0] + 200].mapz = mapzl;
			if (dy > 0) {
				dxdy = (dx << 8) / dy;
				if (poly.y[1] > poly.y[0])
					step = 1;
				else
					step = -1;
				// The horizontal stepping value is the width of polygon
				// divided by the height.
				spos = poly.x[0] << 8;
				mapdx = (mapx1 - mapx0 << 8) / dy;
				mapdy = (mapy1 - mapy0 << 8) / dy;
				mapdz = (mapz1 - mapz0 << 8) / dy;
				yy = poly.y[0];
				while (yy != poly.y[1]) {
					yy += step;
					spos += dxdy;
					if (yy + 200 > 0
							&& yy + 200 < picysize + 200)
						poly_hullxs[yy + 200].x = spos >> 8;
					// works out a new map position.
					mapxl += mapdx;
					mapyl += mapdy;
					mapzl += mapdz;
					if (yy + 200 > 0
							&& yy + 200 < picysize + 200)
						poly_hullxs[yy + 200].mapx = mapxl;
					if (yy + 200 > 0
							&& yy + 200 < picysize + 200)
						poly_hullxs[yy + 200].mapy = mapyl;
					if (yy + 200 > 0
							&& yy + 200 < picysize + 200)
						poly_hullxs[yy + 200].mapz = mapzl;
				}
			}
		}
		// second side
		dx = poly.x[2] - poly.x[1];
		dy = Math.abs(poly.y[2] - poly.y[1]);
		if ((epos & 0x000000002) != 0) {
			if (poly.y[1] + 200 > 0
					&& poly.y[1] + 200 < picysize + 200)
				poly_hullxe[poly.y[1] + 200].x = poly.x[1];
			mapxr = mapx1 << 8;
			mapyr = mapy1 << 8;
			mapzr = mapz1 << 8;
			if (poly.y[1] + 200 > 0
					&& poly.y[1] + 200 < picysize + 200)
				poly_hullxe[poly.y[1] + 200].mapx = mapxr;
			if (poly.y[1] + 200 > 0
					&& poly.y[1] + 200 < picysize + 200)
				poly_hullxe[poly.y[1] + 200].mapy = mapyr;
			if (poly.y[1] + 200 > 0
					&& poly.y[1] + 200 < picysize + 200)
				poly_hullxe[poly.y[1] + 200].mapz = mapzr;
			if (dy > 0) {
				dxdy = (dx << 8) / dy;
				if (poly.y[2] > poly.y[1])
					step = 1;
				else
					step = -1;
				// The horizontal stepping value is the width of polygon
				// divided by the height.
				xe = poly.x[1] << 8;
				mapdx = (mapx2 - mapx1 << 8) / dy;
				mapdy = (mapy2 - mapy1 << 8) / dy;
				mapdz = (mapz2 - mapz1 << 8) / dy;
				yy = poly.y[1];
				while (yy != poly.y[2]) {
					yy += step;
					xe += dxdy;
					if (yy + 200 > 0
							&& yy + 200 < picysize + 200)
						poly_hullxe[yy + 200].x = xe >> 8;
					// works out a new map position.
					mapxr += mapdx;
					mapyr += mapdy;
					mapzr += mapdz;
					if (yy + 200 > 0
							&& yy + 200 < picysize + 200)
						poly_hullxe[yy + 200].mapx = mapxr;
					if (yy + 200 > 0
							&& yy + 200 < picysize + 200)
						poly_hullxe[yy + 200].mapy = mapyr;
					if (yy + 200 > 0
							&& yy + 200 < picysize + 200)
						poly_hullxe[yy + 200].mapz = mapzr;
				}
			}
		} else {
			if (poly.y[1] + 200 > 0
					&& poly.y[1] + 200 < picysize + 200)
				poly_hullxs[poly.y[1] + 200].x = poly.x[1];
			mapxl = mapx1 << 8;
			mapyl = mapy1 << 8;
			mapzl = mapz1 << 8;
			if (poly.y[1] + 200 > 0
					&& poly.y[1] + 200 < picysize + 200)
				poly_hullxs[poly.y[1] + 200].mapx = mapxl;
			if (poly.y[1] + 200 > 0
					&& poly.y[1] + 200 < picysize + 200)
				poly_hullxs[poly.y[1] + 200].mapy = mapyl;
			if (poly.y[1] + 200 > 0
					&& poly.y[1] + 200 < picysize + 200)
				poly_hullxs[poly.y[1] + 200].mapz = mapzl;
			if (dy > 0) {
				dxdy = (dx << 8) / dy;
				if (poly.y[2] > poly.y[1])
					step = 1;
				else
					step = -1;
				// The horizontal stepping value is the width of polygon
				// divided by the height.
				spos = poly.x[1] << 8;
				mapdx = (mapx2 - mapx1 << 8) / dy;
				mapdy = (mapy2 - mapy1 << 8) / dy;
				mapdz = (mapz2 - mapz1 << 8) / dy;
				yy = poly.y[1];
				while (yy != poly.y[2]) {
					yy += step;
					spos += dxdy;
					if (yy + 200 > 0
							&& yy + 200 < picysize + 200)
						poly_hullxs[yy + 200].x = spos >> 8;
					// works out a new map position.
					mapxl += mapdx;
					mapyl += mapdy;
					mapzl += mapdz;
					if (yy + 200 > 0
							&& yy + 200 < picysize + 200)
						poly_hullxs[yy + 200].mapx = mapxl;
					if (yy + 200 > 0
							&& yy + 200 < picysize + 200)
						poly_hullxs[yy + 200].mapy = mapyl;
					if (yy + 200 > 0
							&& yy + 200 < picysize + 200)
						poly_hullxs[yy + 200].mapz = mapzl;
				}
			}
		}
		// third side
		dx = poly.x[0] - poly.x[2];
		dy = Math.abs(poly.y[0] - poly.y[2]);
		if ((epos & 0x000000004) != 0) {
			if (poly.y[2] + 200 > 0
					&& poly.y[2] + 200 < picysize + 200)
				poly_hullxe[poly.y[2] + 200].x = poly.x[2];
			mapxr = mapx2 << 8;
			mapyr = mapy2 << 8;
			mapzr = mapz2 << 8;
			if (poly.y[2] + 200 > 0
					&& poly.y[2] + 200 < picysize + 200)
				poly_hullxe[poly.y[2] + 200].mapx = mapxr;
			if (poly.y[2] + 200 > 0
					&& poly.y[2] + 200 < picysize + 200)
				poly_hullxe[poly.y[2] + 200].mapy = mapyr;
			if (poly.y[2] + 200 > 0
					&& poly.y[2] + 200 < picysize + 200)
				poly_hullxe[poly.y[2] + 200].mapz = mapzr;
			if (dy > 0) {
				dxdy = (dx << 8) / dy;
				if (poly.y[0] > poly.y[2])
					step = 1;
				else
					step = -1;
				// The horizontal stepping value is the width of polygon
				// divided by the height.
				xe = poly.x[2] << 8;
				mapdx = (mapx0 - mapx2 << 8) / dy;
				mapdy = (mapy0 - mapy2 << 8) / dy;
				mapdz = (mapz0 - mapz2 << 8) / dy;
				yy = poly.y[2];
				while (yy != poly.y[0]) {
					yy += step;
					xe += dxdy;
					if (yy + 200 > 0
							&& yy + 200 < picysize + 200)
						poly_hullxe[yy + 200].x = xe >> 8;
					// works out a new map position.
					mapxr += mapdx;
					mapyr += mapdy;
					mapzr += mapdz;
					if (yy + 200 > 0
							&& yy + 200 < picysize + 200)
						poly_hullxe[yy + 200].mapx = mapxr;
					if (yy + 200 > 0
							&& yy + 200 < picysize + 200)
						poly_hullxe[yy + 200].mapy = mapyr;
					if (yy + 200 > 0
							&& yy + 200 < picysize + 200)
						poly_hullxe[yy + 200].mapz = mapzr;
				}
			}
		} else {
			if (poly.y[2] + 200 > 0
					&& poly.y[2] + 200 < picysize + 200)
				poly_hullxs[poly.y[2] + 200].x = poly.x[2];
			mapxl = mapx2 << 8;
			mapyl = mapy2 << 8;
			mapzl = mapz2 << 8;
			if (poly.y[2] + 200 > 0
					&& poly.y[2] + 200 < picysize + 200)
				poly_hullxs[poly.y[2] + 200].mapx = mapxl;
			if (poly.y[2] + 200 > 0
					&& poly.y[2] + 200 < picysize + 200)
				poly_hullxs[poly.y[2] + 200].mapy = mapyl;
			if (poly.y[2] + 200 > 0
					&& poly.y[2] + 200 < picysize + 200)
				poly_hullxs[poly.y[2] + 200].mapz = mapzl;
			if (dy > 0) {
				dxdy = (dx << 8) / dy;
				if (poly.y[0] > poly.y[2])
					step = 1;
				else
					step = -1;
				// The horizontal stepping value is the width of polygon
				// divided by the height.
				spos = poly.x[2] << 8;
				mapdx = (mapx0 - mapx2 << 8) / dy;
				mapdy = (mapy0 - mapy2 << 8) / dy;
				mapdz = (mapz0 - mapz2 << 8) / dy;
				yy = poly.y[2];
				while (yy != poly.y[0]) {
					yy += step;
					spos += dxdy;
					if (yy + 200 > 0
							&& yy + 200 < picysize + 200)
						poly_hullxs[yy + 200].x = spos >> 8;
					// works out a new map position.
					mapxl += mapdx;
					mapyl += mapdy;
					mapzl += mapdz;
					if (yy + 200 > 0
							&& yy + 200 < picysize + 200)
						poly_hullxs[yy + 200].mapx = mapxl;
					if (yy + 200 > 0
							&& yy + 200 < picysize + 200)
						poly_hullxs[yy + 200].mapy = mapyl;
					if (yy + 200 > 0
							&& yy + 200 < picysize + 200)
						poly_hullxs[yy + 200].mapz = mapzl;
				}
			}
		}
		// Span loop: texels are read at (u>>16) + (v>>16)*384, so the texture coordinates must
		// stay inside the 384-wide picture held in tex.
		for (i = c0; i <= c2; ++i) {
			if (i > 0 && i < picysize + 100) {
				jj = i * picxsize;
				u = poly_hullxs[i + 200].mapx + 127 << 8;
				v = poly_hullxs[i + 200].mapy + 127 << 8;
				z = poly_hullxs[i + 200].mapz + 127 << 8;
				ll = poly_hullxe[i + 200].x
						- poly_hullxs[i + 200].x;
				if (ll > 0) {
					du = (poly_hullxe[i + 200].mapx - poly_hullxs[i + 200].mapx << 8)
							/ ll;
					dv = (poly_hullxe[i + 200].mapy - poly_hullxs[i + 200].mapy << 8)
							/ ll;
					dz = (poly_hullxe[i + 200].mapz - poly_hullxs[i + 200].mapz << 8)
							/ ll;
				} else {
					dv = 0;
					du = 0;
					dz = 0;
				}
				for (kk = poly_hullxs[i + 200].x; kk <= poly_hullxe[i + 200].x; ++kk) {
					// Inline zbuffer check here...
					if (kk > 0 && kk < picxsize && i > 0
							&& i < picysize) {
						// g is the buffer index; the depth test works in whole units, z>>16.
						g = kk + jj;
						if (z >> 16 < zbuffer[g]) {
							// Channels of the texel, read three times from the same index.
							int r = (tex[(u >> 16)
									+ (v >> 16) * 384] >> 16)
									& 255;
							int gg = (tex[(u >> 16)
									+ (v >> 16) * 384] >> 8)
									& 255;
							int b = (tex[(u >> 16)
									+ (v >> 16) * 384]) & 255;
							// Calculate & set light source texture
							int r2 = r - ((100 - kk) * (100 - kk) >> 3)
									+ light;
							int g2 = gg - ((100 - kk) * (100 - kk) >> 3)
									+ light;
							int b2 = b - ((100 - kk) * (100 - kk) >> 3)
									+ light;
							// Each channel is cut by ((100-kk)^2)>>3, the distance from column
							// 100, plus light, then held between 0 and the texel value, so light
							// only widens a band of full colour. Example with light 0 at column
							// 60: 1600>>3 = 200 is subtracted; with light 768 columns 22..178 keep
							// the texel colour.
							if (r2 < 0)
								r2 = 0;
							if (g2 < 0)
								g2 = 0;
							if (b2 < 0)
								b2 = 0;
							if (r2 > r)
								r2 = r;
							if (g2 > gg)
								g2 = gg;
							if (b2 > b)
								b2 = b;
							pix[g] = (0xff << 24) + (r2 << 16)
									+ (g2 << 8) + b2;
							// store the zvalue in the zbuffer
							zbuffer[g] = z >> 16;
						}
					}
					// zbuffer check ends here
					u += du;
					v += dv;
					z += dz;
				}
			}
		}
	}

        /**
         * Flat fill of a screen triangle with no depth test, using only the x hull bounds: type 0
         * writes 255 into dispic (the opening mask Szipper reads), any other type writes opaque
         * black into pix (the shadows).
         */
        void zpoly3(POLY3_2 poly, int type, int zoff, int gap) {
            int rs[] = new int[3];
            int sidemap = 0;
            // sort the vertex indices by ascending y
            rs[2] = 2;
            // Same y sort and hull masks as the other fillers.
            if (poly.y[0] < poly.y[1]) {
                rs[0] = 0;
                rs[1] = 1;
            }
            else {
                rs[0] = 1;
                rs[1] = 0;
            }
            if (poly.y[rs[1]] > poly.y[rs[2]]) {
                int t = rs[2];
                rs[2] = rs[1];
                rs[1] = t;
            }
            if (poly.y[rs[0]] > poly.y[rs[1]]) {
                int t = rs[0];
                rs[0] = rs[1];
                rs[1] = t;
            }
            // First and last scanline of the fill.
            int yend0 = poly.y[rs[0]];
            int yend1 = poly.y[rs[2]];
            int m0 = ((poly.x[rs[1]] - poly.x[rs[0]]) << 16) / (poly.y[rs[1]] - poly.y[rs[0]] + 1);

            int m1 = ((poly.x[rs[2]] - poly.x[rs[0]]) << 16) / (poly.y[rs[2]] - poly.y[rs[0]] + 1);
            // bit n of sidemap selects which hull (start or end) edge n is written to
            switch (rs[0] * 3 + rs[2]) {
                case 1: {
                    sidemap = 6;
                    break;
                }
                case 2: {
                    sidemap = 3;
                    break;
                }
                case 3: {
                    sidemap = 6;
                    break;
                }
                case 5: {
                    sidemap = 5;
                    break;
                }
                case 6: {
                    sidemap = 3;
                    break;
                }
                case 7: {
                    sidemap = 5;
                    break;
                }
            }
            if (m1 > m0) {
                sidemap ^= 255;
            }
            int dx = poly.x[1] - poly.x[0];
            int dy = Math.abs(poly.y[1] - poly.y[0]);
            // Edge walk storing x only; a do-while fits because dy > 0 guarantees at least one row
            // before the edge's other vertex.
            if ((sidemap & 1) == 0) {
                int y = poly.y[0];
                if (y + 200 > 0 && y + 200 < picysize + 200) {
                    poly_hullxs[y + 200].x = poly.x[0];
                }
                if (dy > 0) {
                    int sl = (dx << 8) / dy;
                    int yinc;
                    if (poly.y[1] > poly.y[0]) {
                        yinc = 1;
                    }
                    else {
                        yinc = -1;
                    }
                    int xpos = poly.x[0] << 8;

                    do {
                        y += yinc;
                        xpos += sl;
                        if (y + 200 > 0 && y + 200 < picysize + 200) {
                            poly_hullxs[y + 200].x = xpos >> 8;
                        }
                    }
                    while (y != poly.y[1]);
                }
            }
            else {
                int y = poly.y[0];
                if (y + 200 > 0 && y + 200 < picysize + 200) {
                    poly_hullxe[y + 200].x = poly.x[0];
                }
                if (dy > 0) {
                    int sl = (dx << 8) / dy;
                    int yinc;
                    if (poly.y[1] > poly.y[0]) {
                        yinc = 1;
                    }
                    else {
                        yinc = -1;
                    }
                    int xpos = poly.x[0] << 8;

                    do {
                        y += yinc;
                        xpos += sl;
                        if (y + 200 > 0 && y + 200 < picysize + 200) {
                            poly_hullxe[y + 200].x = xpos >> 8;
                        }
                    }
                    while (y != poly.y[1]);
                }
            }
            dx = poly.x[2] - poly.x[1];
            dy = Math.abs(poly.y[2] - poly.y[1]);
            if ((sidemap & 2) == 0) {
                int y = poly.y[1];
                if (y + 200 > 0 && y + 200 < picysize + 200) {
                    poly_hullxs[y + 200].x = poly.x[1];
                }
                if (dy > 0) {
                    int sl = (dx << 8) / dy;
                    int yinc;
                    if (poly.y[2] > poly.y[1]) {
                        yinc = 1;
                    }
                    else {
                        yinc = -1;
                    }
                    int xpos = poly.x[1] << 8;

                    do {
                        y += yinc;
                        xpos += sl;
                        if (y + 200 > 0 && y + 200 < picysize + 200) {
                            poly_hullxs[y + 200].x = xpos >> 8;
                        }
                    }
                    while (y != poly.y[2]);
                }
            }
            else {
                int y = poly.y[1];
                if (y + 200 > 0 && y + 200 < picysize + 200) {
                    poly_hullxe[y + 200].x = poly.x[1];
                }
                int mapx = zoff << 8;
                if (y + 200 > 0 && y + 200 < picysize + 200) {
                    poly_hullxe[y + 200].mapx = mapx;
                }
                if (dy > 0) {
                    int sl = (dx << 8) / dy;
                    int yinc;
                    if (poly.y[2] > poly.y[1]) {
                        yinc = 1;
                    }
                    else {
                        yinc = -1;
                    }
                    int xpos = poly.x[1] << 8;

                    do {
                        y += yinc;
                        xpos += sl;
                        if (y + 200 > 0 && y + 200 < picysize + 200) {
                            poly_hullxe[y + 200].x = xpos >> 8;
                        }
                    }
                    while (y != poly.y[2]);
                }
            }
            dx = poly.x[0] - poly.x[2];
            dy = Math.abs(poly.y[0] - poly.y[2]);
            if ((sidemap & 4) == 0) {
                int y = poly.y[2];
                if (y + 200 > 0 && y + 200 < picysize + 200) {
                    poly_hullxs[y + 200].x = poly.x[2];
                }
                if (dy > 0) {
                    int sl = (dx << 8) / dy;
                    int yinc;
                    if (poly.y[0] > poly.y[2]) {
                        yinc = 1;
                    }
                    else {
                        yinc = -1;
                    }
                    int xpos = poly.x[2] << 8;

                    do {
                        y += yinc;
                        xpos += sl;
                        if (y + 200 > 0 && y + 200 < picysize + 200) {
                            poly_hullxs[y + 200].x = xpos >> 8;
                        }
                    }
                    while (y != poly.y[0]);
                }
            }
            else {
                int y = poly.y[2];
                if (y + 200 > 0 && y + 200 < picysize + 200) {
                    poly_hullxe[y + 200].x = poly.x[2];
                }
                if (dy > 0) {
                    int sl = (dx << 8) / dy;
                    int yinc;
                    if (poly.y[0] > poly.y[2]) {
                        yinc = 1;
                    }
                    else {
                        yinc = -1;
                    }
                    int xpos = poly.x[2] << 8;

                    do {
                        y += yinc;
                        xpos += sl;
                        if (y + 200 > 0 && y + 200 < picysize + 200) {
                            poly_hullxe[y + 200].x = xpos >> 8;
                        }
                    }
                    while (y != poly.y[0]);
                }
            }
            // fill each scanline between the start and end hulls
            for (int y = yend0; y <= yend1; ++y) {
                // Rows outside 1..picysize-1 and columns outside 1..picxsize-1 are skipped.
                if (y > 0 && y < picysize + 100) {
                    int row = y * picxsize;
                    for (int x = poly_hullxs[y + 200].x; x <= poly_hullxe[y + 200].x; ++x) {
                        if (x > 0 && x < picxsize && y > 0 && y < picysize) {
                            // type 0 marks the mask, other types paint opaque black, whatever lies
                            // under it.
                            if (type == 0) {
                                dispic[x + row] = 255;
                            }
                            else {
                                pix[x + row] = 0xff000000;
                            }
                        }
                    }
                }
            }
        }

        /**
         * Takes the vertices' x2d/y2d screen positions, drops the triangle when all three lie
         * outside 0..picxsize by 0..picysize, derives a shade per vertex from its normal and light
         * 0, and passes shade and z3d depth to gzpoly3 with the polygon's base colour. A triangle
         * whose three corners are all off-screen is dropped even if it crosses the view.
         */
        public void Shade_poly(polygon poly) {

            int i = 0;
            int j = 0;
            int k = 0;
            POLY3_2 polys = new POLY3_2();
            // A fresh POLY3_2 per call holds the 2D corners the fillers read.
            polys.x[0] = poly.p1.x2d;
            polys.y[0] = poly.p1.y2d;
            polys.x[1] = poly.p2.x2d;
            polys.y[1] = poly.p2.y2d;
            polys.x[2] = poly.p3.x2d;
            polys.y[2] = poly.p3.y2d;
            int total = 0;
            // Counts corners outside the screen; the bounds include picxsize and picysize
            // themselves.
            for (int t = 0; t < 3; ++t) {
                if (polys.x[t] < 0 || polys.x[t] > picxsize || polys.y[t] < 0 || polys.y[t] > picysize) {
                    ++total;
                }
            }
            if (total >= 3) {
                return;
            }
            // Normal lengths are refreshed before use; the 1 added below keeps a zero-length
            // normal from dividing by zero.
            poly.p1.normal.calcLength();
            poly.p2.normal.calcLength();
            poly.p3.normal.calcLength();
            double norm1 = 1. + poly.p1.normal.length;
            double norm2 = 1. + poly.p2.normal.length;
            double norm3 = 1. + poly.p3.normal.length;
            // One light: the dot product times 256, divided by the light length and 1 plus the
            // normal length, gives close to 256*cos(angle) for long normals, and negative results
            // (facing away) add nothing. Example: dot 2500, light length 50, normal length 99
            // gives (2500<<8)/(50*100) = 128.
            for (int l = 0; l < 1; ++l) {
                int t1 = (int)((dotProduct(poly.p1.normal, camera.lights[l]) << 8) / (camera.lights[l].length * norm1));
                int t2 = (int)((dotProduct(poly.p2.normal, camera.lights[l]) << 8) / (camera.lights[l].length * norm2));
                int t3 = (int)((dotProduct(poly.p3.normal, camera.lights[l]) << 8) / (camera.lights[l].length * norm3));
                if (t1 > 0) {
                    i += t1 ;
                }
                if (t2 > 0) {
                    j += t2 ;
                }
                if (t3 > 0) {
                    k += t3 ;
                }
            }
            // Caps the light term at 255 per vertex.
            if (i > 255) {
                i = 255;
            }
            if (j > 255) {
                j = 255;
            }
            if (k > 255) {
                k = 255;
            }

            // The shade handed to gzpoly3 is poly.color plus the light term, so poly.color raises
            // the shade evenly across the triangle.
            gzpoly3(polys, poly.color + i, poly.p1.z3d, poly.color + j, poly.p2.z3d, poly.color + k, poly.p3.z3d, poly.red, poly.green, poly.blue);
        }

        /**
         * Fills the polygon as flat opaque black with no depth test; Wriderpart2 therefore draws
         * the shadow copy first, and the shaded objects drawn afterwards still pass their depth
         * test over it.
         */
        public void Shadow_poly(polygon poly) {
            POLY3_2 polys = new POLY3_2();
            polys.x[0] = poly.p1.x2d;
            polys.y[0] = poly.p1.y2d;
            polys.x[1] = poly.p2.x2d;
            polys.y[1] = poly.p2.y2d;
            polys.x[2] = poly.p3.x2d;
            polys.y[2] = poly.p3.y2d;
            int total = 0;
            for (int i = 0; i < 3; ++i) {
                if (polys.x[i] < 0 || polys.x[i] > picxsize || polys.y[i] < 0 || polys.y[i] > picysize) {
                    ++total;
                }
            }
            // Same off-screen rejection as Shade_poly.
            if (total < 3) {
                zpoly3(polys, 1, 0, 0);
            }
        }

        /**
         * type 0 routes to texpoly3, where texture is the x of the first bright spot; any other
         * type routes to mappoly3, where texture is the light offset. Texture coordinates come
         * from each point's tx/ty and depth from z3d.
         */
        public void Texture_poly(polygon poly, int texture, int type) {
            POLY3_2 polys = new POLY3_2();
            polys.x[0] = poly.p1.x2d;
            polys.y[0] = poly.p1.y2d;
            polys.x[1] = poly.p2.x2d;
            polys.y[1] = poly.p2.y2d;
            polys.x[2] = poly.p3.x2d;
            polys.y[2] = poly.p3.y2d;
            int total = 0;
            for (int i = 0; i < 3; ++i) {
                if (polys.x[i] < 0 || polys.x[i] > picxsize || polys.y[i] < 0 || polys.y[i] > picysize) {
                    ++total;
                }
            }
            if (total < 3) {
                // Both fillers take the three (tx, ty, z3d) triples in vertex order.
                if (type == 0) {
                    texpoly3(polys, poly.p1.tx, poly.p1.ty, poly.p1.z3d, poly.p2.tx, poly.p2.ty, poly.p2.z3d, poly.p3.tx, poly.p3.ty, poly.p3.z3d, texture);
                }
                else {
                    mappoly3(polys, poly.p1.tx, poly.p1.ty, poly.p1.z3d, poly.p2.tx, poly.p2.ty, poly.p2.z3d, poly.p3.tx, poly.p3.ty, poly.p3.z3d, texture);
                }
            }
        }

    /**
     * Runs once before start(): sets 240x200 buffers, the sine tables and the marble texture,
     * loads and waits for the pictures used later, cuts transparent keys out of the parallax
     * layers, loads the first models and starts the music. The opening scene comes from the Partnr
     * parameter, 0 if the parameter is absent; a non-numeric value makes parseInt throw.
     */
    public void init() {

        setBackground(c);

        music = getAudioClip(getCodeBase(),"data/main.au");

        // 20 frames per second gives a delay of 50 ms; a non-positive fps would give 100.
        int fps = 20;

        offGraphics = null;

        delay = fps > 0 ? 1000/fps : 100;

        picxsize = 240;
        picysize = 200;

        // One entry per whole degree; every Stab/Ctab lookup in the scenes relies on these 360
        // values.
        for (int z=0; z<360; z++) {
            Stab[z] = Math.sin(Math.PI*z/180);
            Ctab[z] = Math.cos(Math.PI*z/180);
        }

        // 3000 random heights 0..15 for Logo.
        counter=0;
        while (counter < 3000) {
            noise[counter]=(int)(16*Math.random());
            counter++;
        }

        // All planes share the 240x200 size; Logo and LCircle also index them with a fixed stride
        // of 240.
        pix = new int[picxsize*picysize];
        green = new int[picxsize*picysize];
        blue = new int[picxsize*picysize];
        red = new int[picxsize*picysize];
        pix1 = new int[picxsize*picysize];
        dispic = new int[picxsize*picysize];
        zbuffer = new int[picxsize*picysize];
        // With 4 and 8 the noise ranges run from 1032 down to 16, see CalcMarble.
        tex = CalcMarble(4,8);

        // Animated with full-buffer updates; run() flushes Img after each frame, which makes the
        // next drawImage read pix again.
        source = new MemoryImageSource(picxsize,picysize,pix,0,picxsize);
        source.setAnimated(true);
        source.setFullBufferUpdates(true);

        // Light 0 is set and its length computed before any scene shades.
        camera.setLight(0,10,50,40);
        camera.lights[0].calcLength();

        Img = createImage(source);

        // The scene to start with; without the parameter the zipper scene (partnr 0) runs first.
        String part = getParameter("Partnr");
        if (part != null) {
            partnr=Integer.parseInt(part);
        } else {
            partnr=0;
        }

        for (int y=0; y<picysize; y++) {
            for (int x=0; x<picxsize; x++) {
                red[x+(y*picxsize)]=0;
            }
        }

        // Every hull slot needs an object, since the fillers write its fields without a null
        // check.
        for (int r=0; r<4000; r++) {
            poly_hullxs[r]=new PL();
            poly_hullxe[r]=new PL();
        }

        cnt=0;
        cnt2=0;

        int[] bitmap1;
        int[] bitmap2;
        int temp1,temp2,temp3;

        bitmap1 = new int[280*200];
        bitmap2 = new int[280*200];

        // back5_1.jpg becomes the clouds layer after keying.
        clouds = getImage(getCodeBase(),"data/back5_1.jpg");
        // grabPixels blocks until the picture is copied; an interrupt leaves bitmap1 partly
        // filled.
        grab = new PixelGrabber(clouds,0,0,280,200,bitmap1,0,280);
        try { grab.grabPixels(); } catch (InterruptedException e) {};

        for (int t=0; t<200; t++) {
            for (int tt=0; tt<280; tt++) {

                temp1 = (bitmap1[tt+(t*280)]>>16) & 255;
                temp2 = (bitmap1[tt+(t*280)]>>8) & 255;
                temp3 = (bitmap1[tt+(t*280)]) & 255;

                // Pixels darker than 30 in all three channels become 0, fully transparent, so the
                // layer can lie over a backdrop.
                if ((temp1<30)&&(temp2<30)&&(temp3<30)) {
                    bitmap2[tt+(t*280)]=0;
                } else {
                    bitmap2[tt+(t*280)]=bitmap1[tt+(t*280)];
                }

            }
        }

        // source is reused here, so it is rebuilt over pix further down.
        source = new MemoryImageSource(280,200,bitmap2,0,280);
        clouds = createImage(source);

        layer1 = getImage(getCodeBase(),"data/layer1.gif");
        bitmap1 = new int[390*200];
        grab = new PixelGrabber(layer1,0,0,390,200,bitmap1,0,390);
        try { grab.grabPixels(); } catch (InterruptedException e) {};

        for (int t=0; t<200; t++) {
            for (int tt=0; tt<390; tt++) {

                temp1 = (bitmap1[tt+(t*390)]>>16) & 255;
                temp2 = (bitmap1[tt+(t*390)]>>8) & 255;
                temp3 = (bitmap1[tt+(t*390)]) & 255;

                // Same keying for layer1, threshold 30.
                if ((temp1<30)&&(temp2<30)&&(temp3<30)) {
                    bitmap1[tt+(t*390)]=0;
                }

            }
        }

        source = new MemoryImageSource(390,200,bitmap1,0,390);
        layer1 = createImage(source);


        layer2 = getImage(getCodeBase(),"data/layer2.gif");
        bitmap1 = new int[365*200];
        grab = new PixelGrabber(layer2,0,0,365,200,bitmap1,0,365);
        try { grab.grabPixels(); } catch (InterruptedException e) {};

        for (int t=0; t<200; t++) {
            for (int tt=0; tt<365; tt++) {

                temp1 = (bitmap1[tt+(t*365)]>>16) & 255;
                temp2 = (bitmap1[tt+(t*365)]>>8) & 255;
                temp3 = (bitmap1[tt+(t*365)]) & 255;

                // layer2 and layer3 use the lower threshold 10.
                if ((temp1<10)&&(temp2<10)&&(temp3<10)) {
                    bitmap1[tt+(t*365)]=0;
                }

            }
        }

        source = new MemoryImageSource(365,200,bitmap1,0,365);
        layer2 = createImage(source);


        layer3 = getImage(getCodeBase(),"data/layer3.gif");
        bitmap1 = new int[340*200];
        grab = new PixelGrabber(layer3,0,0,340,200,bitmap1,0,340);
        try { grab.grabPixels(); } catch (InterruptedException e) {};

        for (int t=0; t<200; t++) {
            for (int tt=0; tt<340; tt++) {

                temp1 = (bitmap1[tt+(t*340)]>>16) & 255;
                temp2 = (bitmap1[tt+(t*340)]>>8) & 255;
                temp3 = (bitmap1[tt+(t*340)]) & 255;

                if ((temp1<10)&&(temp2<10)&&(temp3<10)) {
                    bitmap1[tt+(t*340)]=0;
                }

            }
        }

        source = new MemoryImageSource(340,200,bitmap1,0,340);
        layer3 = createImage(source);


        layer4 = getImage(getCodeBase(),"data/layer4.gif");
        // layer4 is drawn unkeyed, so it is only waited for.
        tracer.addImage(layer4,0);
        // Wait until the image has been fully loaded.
        try { tracer.waitForAll(); }
        catch (InterruptedException e) {};


        // Rebuilds source and Img over pix, because source was last pointed at the layer bitmaps.
        source = new MemoryImageSource(picxsize,picysize,pix,0,picxsize);
        Img = createImage(source);

        bImg1 = getImage(getCodeBase(),"data/back6.jpg");
        bImg2 = getImage(getCodeBase(),"data/back7.jpg");
        bImg3 = getImage(getCodeBase(),"data/back8.jpg");

        bImg4 = getImage(getCodeBase(),"data/back9.jpg");
        bImg5 = getImage(getCodeBase(),"data/back10.jpg");
        bImg6 = getImage(getCodeBase(),"data/back11.jpg");

        bImg7 = getImage(getCodeBase(),"data/back2.jpg");
        bImg8 = getImage(getCodeBase(),"data/back3.jpg");

        bImg9 = getImage(getCodeBase(),"data/back12.jpg");
        bImg11 = getImage(getCodeBase(),"data/back13.jpg");

        // All backdrops are registered and loaded before the first frame, so scene switches do not
        // wait for them.
        tracer.addImage(bImg7,6);
        tracer.addImage(bImg8,7);

        tracer.addImage(bImg1,0);
        tracer.addImage(bImg2,1);
        tracer.addImage(bImg3,2);
        tracer.addImage(bImg4,3);
        tracer.addImage(bImg5,4);
        tracer.addImage(bImg6,5);
        tracer.addImage(bImg9,8);
        tracer.addImage(bImg11,9);
        // Wait until the image has been fully loaded.
        try { tracer.waitForAll(); }
        catch (InterruptedException e) {};

        Img1 = getImage(getCodeBase(),"data/logo.gif");

        Img2 = getImage(getCodeBase(),"data/zipper1a.jpg");

        // The logo fills pix1 at stride 240 and is split into channel planes.
        grab = new PixelGrabber(Img1,0,0,240,200,pix1,0,240);
        try { grab.grabPixels(); } catch (InterruptedException e) {};

        for (int t=0; t<picysize; t++) {
            for (int tt=0; tt<picxsize; tt++) {
                red[tt+(t*picxsize)] = (pix1[tt+(t*picxsize)]>>16) & 255;
                green[tt+(t*picxsize)] = (pix1[tt+(t*picxsize)]>>8) & 255;
                blue[tt+(t*picxsize)] = (pix1[tt+(t*picxsize)]) & 255;
                // Mean brightness of the logo becomes the height map Logo's sparkles run over;
                // dispic starts empty.
                zbuffer[tt+(t*picxsize)]=(red[tt+(t*picxsize)]+green[tt+(t*picxsize)]+blue[tt+(t*picxsize)])/3;
                dispic[tt+(t*picxsize)]=0;
            }
        }

        // object1 ends up holding the zipper.3dc model because LoadZipperData runs last, and
        // LoadWriderData replaces the nausicaa array LoadData filled.
        LoadData();
        LoadWriderData();
        LoadZipperData();

        yturn=0;
        cnt=0;

        int[] bitmap;
        int temp;
        bitmap = new int[340*256];
        for (int y=0; y<256; y++) {
            int p =y*340;
            for (int x=0; x<340; x++) {
                // Mean of three marble samples at shifted offsets softens the pattern, and x % 256
                // repeats it across 340 columns. temp is scaled by 0.6 and green and blue lifted
                // by 96, so an average of 200 gives (120,216,216).
                temp=((tex[(x%256)+(y<<8)]+tex[((x+128)%256)+(y<<8)]+tex[(x+64)%256+((y+96)%256<<8)])/3);
                temp=(int)(temp*0.6);
                temp2=96+temp;
                if (temp2>255) temp2=255;
                bitmap[x+p] = 0xff000000+(temp<<16)+(temp2<<8)+temp2;
            }
        }

        source = new MemoryImageSource(340,256,bitmap,0,340);
        bImg10 = createImage(source);

        bitmap = new int[240*140];
        for (int y=0; y<140; y++) {
            int p =y*240;
            int pq =(y>>1);
            int yv=y<<1;
            // Each row starts at a column that shifts with sin and cos of the row, giving a ragged
            // left edge; pixels before it, or with temp 15 or less, stay 0 and transparent.
            for (int x=45+(int)(yv*Stab[pq])-(int)(pq*Ctab[y]); x<240; x++) {
                temp=((tex[(x%256)+(y<<8)]+tex[((x+128)%256)+(y<<8)]+tex[(x+64)%256+((y+96)%256<<8)])/3);
                temp=(int)(temp*0.3);
                temp2=48+temp;
                if (temp2>255) temp2=255;
                if (temp>15) { bitmap[x+p] = 0xff000000+(temp<<16)+(temp2<<8)+temp2; }
            }
        }

        source = new MemoryImageSource(240,140,bitmap,0,240);
        Img3 = createImage(source);

        bitmap = new int[240*256];
        for (int y=0; y<256; y++) {
            int p =y*240;
            for (int x=0; x<240; x++) {
                bitmap[x+p] = 0;
            }
        }

        // Per column the first row follows 100 + x/2 plus a cos*sin wobble of up to 40, so only
        // the part under a sloping line is filled for Img4.
        for (int x=0; x<240; x++) {
            for (int y=100+(x>>1)+(int)(40*Ctab[x]*Stab[(x<<1)%360]); y<255; y++) {
                int p =y*240;
                temp=((tex[(x%256)+(y<<8)]+tex[((x+128)%256)+(y<<8)]+tex[(x+64)%256+((y+96)%256<<8)])/3);
                temp=(int)(temp*0.3);
                temp2=48+temp;
                if (temp2>255) temp2=255;
                if (temp>15) { bitmap[x+p] = 0xff000000+(temp<<16)+(temp2<<8)+temp2; }
            }
        }

        source = new MemoryImageSource(240,256,bitmap,0,240);
        Img4 = createImage(source);

        // The clip starts only after every picture and model is in memory.
        music.play();

    }

    /**
     * Loads the angel parts for the partnr 8 scene and makes object1 one textured 110x60 quad.
     * Every .3dc reader except LoadZipperData expects: an int one less than the part count, then
     * per part numPoint and numPoly, numPoint x,y,z triples and numPoly records of three point
     * indices and r,g,b. z is negated on load, and the part count must fit the 23 slots of angel.
     */
    public void LoadALast() {

        anops = 0;

        try {

            URL url = new URL(getCodeBase(),"data/onyoum.3dc");
            DataInputStream body = new DataInputStream((InputStream) url.getContent());

            // The stored value is one less than the number of parts read below.
            anops = body.readInt() + 1;

            for (int z=0; z<anops; z++) {

                final int numPoint = body.readInt();
                final int numPoly = body.readInt();

                int x=0,y=0;

                angel[z] = new obj3d(0,0,1250,numPoint,numPoly);

                while(x<numPoint) {
                    // get point
                    final int lpx=body.readInt();
                    final int lpy=body.readInt();
                    final int lpz=body.readInt();

                    // copy input point to object point
                    angel[z].addLocalPoint(lpx,lpy,-lpz);

                    x++;
                }

                while(y<numPoly) {
                    // get polygon point indices and colour
                    final int po1=body.readInt();
                    final int po2=body.readInt();
                    final int po3=body.readInt();

                    final int colr=body.readInt();
                    final int colg=body.readInt();
                    final int colb=body.readInt();

                    // add polygon to object
                    angel[z].addLocalPoly(po1,po2,po3,colr,colg,colb);

                    y++;
                }

            }

            // The stream is closed only on success; after an exception the object is left to the
            // garbage collector.
            body.close();
        } catch (IOException e) {
            // On a read error only the status line reports it; the code after the catch still runs
            // with the counts read so far.
            getAppletContext().showStatus("FILE-ERROR");
        }

        point3d lpoint3d = new point3d(375,0,-150);

        // All parts turn 45 degrees around (375,0,-150) as one body, then 90 degrees about x
        // locally.
        for (int sh=0; sh<anops; sh++) {
            angel[sh].setGNormals();
            angel[sh].AroundpRotate(0,45,0,lpoint3d,sincos);
            angel[sh].localRotate(90,0,0,sincos);
        }

        sypos[0] = 0;
        sypos[1] = 0;

        // object1 becomes one quad of two triangles, 110 by 60, placed at (-200,-140,2000).
        object1 = new obj3d[1];

        object1[0] = new obj3d(-200,-140,2000,4,2);

        object1[0].addLocalPoint(-55,-30,0);
        object1[0].addLocalPoint(55,-30,0);
        object1[0].addLocalPoint(-55,30,0);
        object1[0].addLocalPoint(55,30,0);
        object1[0].addLocalPoly(0,1,2,255,255,255);
        object1[0].addLocalPoly(2,3,1,255,255,255);

        // Corners map to the 110x60 area at the top-left of tex; AFlypart draws the quad with
        // mappoly3 after tex is replaced by end.gif.
        object1[0].point[0].setTexCords(0,0);
        object1[0].point[1].setTexCords(110,0);
        object1[0].point[2].setTexCords(0,60);
        object1[0].point[3].setTexCords(110,60);

        object1[0].localRotate(0,180,0,sincos);


    }


    public void LoadWhillData() {

        int x,y,z;

        x=0;
        y=0;
        z=0;

        try {

            URL url = new URL(getCodeBase(),"data/windmill.3dc");
            DataInputStream body = new DataInputStream((InputStream) url.getContent());

            // Part count for windmill.3dc; object1 gets two spare slots.
            ocnt = body.readInt() ;

            ocnt++;

            object1 = new obj3d[ocnt+2];

            z=0;

            while(z<ocnt) {
                // Get number of points and polygons for new object
                final int numPoint = body.readInt();
                final int numPoly  = body.readInt();

                x=0;y=0;

                // allocate a new object for local storage
                object1[z] = new obj3d(0,0,3500,numPoint,numPoly);

                // read all points from the file
                while(x<numPoint) {
                    // get point
                    final int lpx=body.readInt();
                    final int lpy=body.readInt();
                    final int lpz=body.readInt();

                    // copy input point to object point
                    object1[z].addLocalPoint(lpx,lpy,-lpz);

                    x++;
                }

                // Read in the polygon.
                while(y<numPoly) {
                    // get polygon point indices and colour
                    final int po1=body.readInt();
                    final int po2=body.readInt();
                    final int po3=body.readInt();

                    final int colr=body.readInt();
                    final int colg=body.readInt();
                    final int colb=body.readInt();

                    // add polygon to object
                    object1[z].addLocalPoly(po1,po2,po3,colr,colg,colb);

                    y++;
                }

                z++;
            }

            body.close();
        } catch (IOException e) {
            getAppletContext().showStatus("FILE-ERROR");
        }

        // Windmill parts are turned (90,-5,180) and shifted -575 in y.
        for (z=0; z<ocnt; z++) {
            object1[z].setGNormals();
            object1[z].localRotate(90,-5,180,sincos);
            object1[z].translate(0,-575,0);
        }

        x=0;
        y=0;
        z=0;

        try {

            // nausicaae.3dc goes into the existing nausicaa array at a quarter of its size.
            URL url = new URL(getCodeBase(),"data/nausicaae.3dc");
            DataInputStream body = new DataInputStream((InputStream) url.getContent());

            nnops = body.readInt() ;

            nnops++;

            z=0;

            while(z<nnops) {
                // Get number of points and polygons for new object
                final int numPoint = body.readInt();
                final int numPoly  = body.readInt();

                x=0;y=0;

                // allocate a new object for local storage
                nausicaa[z] = new obj3d(-100,150,3400,numPoint,numPoly);

                // read all points from the file
                while(x<numPoint) {
                    // get point
                    final int lpx=body.readInt();
                    final int lpy=body.readInt();
                    final int lpz=body.readInt();

                    // copy input point to object point
                    nausicaa[z].addLocalPoint((int)(lpx*0.25),(int)(lpy*0.25),(int)(lpz*-0.25));

                    x++;
                }

                // Read in the polygon.
                while(y<numPoly) {
                    // get polygon point indices and colour
                    final int po1=body.readInt();
                    final int po2=body.readInt();
                    final int po3=body.readInt();

                    final int colr=body.readInt();
                    final int colg=body.readInt();
                    final int colb=body.readInt();

                    // add polygon to object
                    nausicaa[z].addLocalPoly(po1,po2,po3,colr,colg,colb);

                    y++;
                }

                z++;
            }

            body.close();
        } catch (IOException e) {
            getAppletContext().showStatus("FILE-ERROR");
        }

        // Normals, ResetTurn2, then a 90 degree turn about x.
        for (z=0; z<nnops; z++) {
            nausicaa[z].setGNormals();
            nausicaa[z].ResetTurn2();
            nausicaa[z].localRotate(90,0,0,sincos);
        }

    }

    public void LoadNflyData() {

        int x,y,z;

        x=0;
        y=0;
        z=0;

        try {

            URL url = new URL(getCodeBase(),"data/nausica2.3dc");
            DataInputStream body = new DataInputStream((InputStream) url.getContent());

            ocnt = body.readInt() ;

            ocnt++;

            object1 = new obj3d[ocnt+2];

            z=0;

            while(z<ocnt) {
                // Get number of points and polygons for new object
                final int numPoint = body.readInt();
                final int numPoly  = body.readInt();

                x=0;y=0;

                // allocate a new object for local storage
                object1[z] = new obj3d(0,0,3500,numPoint,numPoly);

                // read all points from the file
                while(x<numPoint) {
                    // get point
                    final int lpx=body.readInt();
                    final int lpy=body.readInt();
                    final int lpz=body.readInt();

                    // copy input point to object point
                    object1[z].addLocalPoint(lpx,lpy,-lpz);

                    x++;
                }

                // Read in the polygon.
                while(y<numPoly) {
                    // get polygon point indices and colour
                    final int po1=body.readInt();
                    final int po2=body.readInt();
                    final int po3=body.readInt();

                    final int colr=body.readInt();
                    final int colg=body.readInt();
                    final int colb=body.readInt();

                    // add polygon to object
                    object1[z].addLocalPoly(po1,po2,po3,colr,colg,colb);

                    y++;
                }

                z++;
            }

            body.close();
        } catch (IOException e) {
            getAppletContext().showStatus("FILE-ERROR");
        }

        // Turns parts 23 and 6 around n2leg and parts 2..3 and 7..11 around n2head, before the
        // whole model is turned.
        object1[23].AroundpRotate(15,15,0,n2leg,sincos);
        object1[6].AroundpRotate(15,15,0,n2leg,sincos);

        for (int op2=2; op2<4; op2++) {
            object1[op2].AroundpRotate(35,0,0,n2head,sincos);
        }

        for (int op2=7; op2<12; op2++) {
            object1[op2].AroundpRotate(35,0,0,n2head,sincos);
        }

        // Copies the bent parts' local coordinates into srcX/srcY/srcZ and calls ResetTurn2,
        // fixing this pose into the parts before the common turn below.
        for (int op2=7; op2<12; op2++) {
            for (int tp3=0; tp3<object1[op2].numPoints; tp3++) {
                object1[op2].point[tp3].srcX = object1[op2].point[tp3].localX;
                object1[op2].point[tp3].srcY = object1[op2].point[tp3].localY;
                object1[op2].point[tp3].srcZ = object1[op2].point[tp3].localZ;
            }
            object1[op2].ResetTurn2();
        }

        for (int op2=2; op2<4; op2++) {
            for (int tp3=0; tp3<object1[op2].numPoints; tp3++) {
                object1[op2].point[tp3].srcX = object1[op2].point[tp3].localX;
                object1[op2].point[tp3].srcY = object1[op2].point[tp3].localY;
                object1[op2].point[tp3].srcZ = object1[op2].point[tp3].localZ;
            }
            object1[op2].ResetTurn2();
        }

        for (int tp3=0; tp3<object1[6].numPoints; tp3++) {
            object1[6].point[tp3].srcX = object1[6].point[tp3].localX;
            object1[6].point[tp3].srcY = object1[6].point[tp3].localY;
            object1[6].point[tp3].srcZ = object1[6].point[tp3].localZ;
        }
        object1[6].ResetTurn2();

        for (int tp3=0; tp3<object1[23].numPoints; tp3++) {
            object1[23].point[tp3].srcX = object1[23].point[tp3].localX;
            object1[23].point[tp3].srcY = object1[23].point[tp3].localY;
            object1[23].point[tp3].srcZ = object1[23].point[tp3].localZ;
        }
        object1[23].ResetTurn2();

        // Every part is turned (160,240,260) around norigin; mover gets the same local turn.
        for (z=0; z<ocnt; z++) {
            object1[z].setGNormals();
            object1[z].AroundpRotate(160,240,260,norigin,sincos);
            object1[z].localRotate(0,0,0,sincos);
        }

        mover.localX=0;
        mover.localY=0;
        mover.localZ=500;
        mover.localRotate(160,240,260,sincos);

        Img1 = getImage(getCodeBase(),"data/back1.jpg");

        tracer.addImage(Img1,0);
        // Wait until the image has been fully loaded.
        try { tracer.waitForAll(); }
        catch (InterruptedException e) {};

        // sypos[0] 100 is the starting vertical scroll of back1.jpg in partnr 3; run() lowers it
        // by 4 a frame, reaching 0 after 25 frames.
        sypos[0]=100;
    }

/**
 * Loads nausica2.3dc into a new nausicaa array for the partnr 7 scene, turns several parts around
 * their pivots and seeds 40 drops.
 */
public void LoadNwalkData()
{
    int i=0,j=0,npnts=0,nplys=0;
		
	int readx, ready, readz, p1,p2,p3,colr,colg,colb;
	
	try
	{
		URL mydata = new URL(getCodeBase(),"data/nausica2.3dc");
		
		DataInputStream dis = new DataInputStream((InputStream)mydata.getContent());
		
		nnops=dis.readInt();
		nnops++;//recalibrate nnops
		 
		// Array is two longer than the part count, like object1.
		nausicaa = new obj3d[nnops+2];
		
    	for (i=0;i<nnops;i++)
    	{	
			npnts=dis.readInt();
			nplys=dis.readInt();
			
			// Placed at (0,-300,2000) at full size.
			nausicaa[i] = new obj3d(0,-300,2000,npnts,nplys);	

			for (j=0;j<npnts;j++)
			{
				
				readx=dis.readInt();
				ready=dis.readInt();
				readz=dis.readInt();
			
				nausicaa[i].addLocalPoint(readx,ready,-readz);

			}

			for (j=0;j<nplys;j++)
			{	
				
				p1=dis.readInt();
				p2=dis.readInt();
				p3=dis.readInt();
				colr=dis.readInt();
				colg=dis.readInt();
				colb=dis.readInt();
					
				nausicaa[i].addLocalPoly(p1,p2,p3,colr,colg,colb);
				

			}
		} 

		dis.close();
    }
    catch (IOException e)
    {
	getAppletContext().showStatus("FILE-ERROR");	
    }
	
	for (i=0;i<nnops;i++)
	{
		
		nausicaa[i].setGNormals();
		nausicaa[i].localRotate(90,40,0,sincos);
		
	}

	// Parts 14..16 and 19..21 turn by +75 and -75 around narm2r and narm2; Nwalkpart then swings
	// them 3 degrees a frame.
	for (i=14;i<17;i++)
	{
		nausicaa[i].AroundpRotate(0,75,0,narm2r,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	}

	for (i=19;i<22;i++)
	{
		nausicaa[i].AroundpRotate(0,-75,0,narm2,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	}

	// Parts 2..3 and 7..11 tip -15 degrees around n2head.
	for (i=2;i<4;i++)
	{
		nausicaa[i].AroundpRotate(-15,0,0,n2head,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	}

	for (i=7;i<12;i++)
	{
		nausicaa[i].AroundpRotate(-15,0,0,n2head,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	}


	// xs, ys, xadd and yadd now have 40 entries and serve as drops.
	xs=new int[40];
	ys=new int[40];
	xadd=new int[40];
	yadd=new int[40];

	for (i=0;i<40;i++)
	{
		// Drops start at x 0..199 and y 60..166 and move 3..6 right and 3..5 up each frame.
		xs[i]=(int) (Math.random() * 200);
		ys[i]=60 + (int) (Math.random() * 107);

		xadd[i]=3+ (int) (Math.random() * 4);
		yadd[i]=3+ (int) (Math.random() * 3);

	}


	// Fresh all-zero green and red planes.
	green = new int[picxsize * picysize];
	red = new int[picxsize * picysize];
		
}




/**
 * Reloads nausicaae.3dc at full size into the existing nausicaa array, which must have room for
 * the file's part count, for the partnr 6 scene.
 */
public void LoadTetoData()
{
    int i=0,j=0,npnts=0,nplys=0;

	int readx, ready, readz, p1,p2,p3,colr,colg,colb;
	

	// Reset first, so a failed open leaves no parts to draw.
	nnops=0;

	try
	{
		URL mydata = new URL(getCodeBase(),"data/nausicaae.3dc");
		
		DataInputStream dis = new DataInputStream((InputStream)mydata.getContent());
		
		nnops=dis.readInt();
		nnops++;//recalibrate nnops
		 
  		for (i=0;i<nnops;i++)
    	{	
			npnts=dis.readInt();
			nplys=dis.readInt();
			
			// Placed at (0,0,3400).
			nausicaa[i] = new obj3d(0,0,3400,npnts,nplys);	

			for (j=0;j<npnts;j++)
			{
				
				readx=dis.readInt();
				ready=dis.readInt();
				readz=dis.readInt();
			
				nausicaa[i].addLocalPoint(readx,ready,-readz);

			}

			for (j=0;j<nplys;j++)
			{
				
					p1=dis.readInt();
					p2=dis.readInt();
					p3=dis.readInt();
					colr=dis.readInt();
					colg=dis.readInt();
					colb=dis.readInt();

					nausicaa[i].addLocalPoly(p1,p2,p3,colr,colg,colb);
				

			}
		} 

		dis.close();
    	
    }
    catch (IOException e)
    {
	getAppletContext().showStatus("FILE-ERROR");	
    }
	
	
	for (i=0;i<nnops;i++)
	{
		
		nausicaa[i].setGNormals();
		nausicaa[i].localRotate(90,0,0,sincos);

	}

	// sypos[0] is the horizontal scroll of bImg7 and sypos[1] its speed; run() adds the speed and
	// raises it by 1 each frame while cnt is 12 or less, giving offsets 0, 2, 5, 9, ...
	sypos[0] = 0;
	sypos[1] = 2;

	// Waits for any pictures still pending in tracer before the scene starts.
	try {tracer.waitForAll();}
	catch (InterruptedException e) {return;}

}

public void LoadCloudData()
{
    int i=0,j=0,npnts=0,nplys=0;
		
	int readx, ready, readz, p1,p2,p3;
	
	try
	{
		URL mydata = new URL(getCodeBase(),"data/sphere.3dc");
		
		DataInputStream dis = new DataInputStream((InputStream)mydata.getContent());
		
		ocnt=dis.readInt();
		ocnt++;//recalibrate nobjs
		 
		object1 = new obj3d[ocnt+2];
		
    	for (i=0;i<ocnt;i++)
    	{	
			npnts=dis.readInt();
			nplys=dis.readInt();
			// Placed at (0,200,3500).
			object1[i] = new obj3d(0,200,3500,npnts,nplys);	

			for (j=0;j<npnts;j++)
			{
				
				readx=dis.readInt();
				ready=dis.readInt();
				readz=dis.readInt();
			
				// The sphere is squashed to 0.75 in y and 0.5 in z, with z negated.
				object1[i].addLocalPoint(readx,(int) (0.75 * ready),(int) (-0.5 * readz));

			}

			for (j=0;j<nplys;j++)
			{
				
				p1=dis.readInt();
				p2=dis.readInt();
				p3=dis.readInt();
				// The colour fields are still read to keep the stream aligned; every polygon is
				// grey 128.
				dis.readInt();
				dis.readInt();
				dis.readInt();

					object1[i].addLocalPoly(p1,p2,p3,128,128,128);

			}
		} 

		dis.close();
    }
    catch (IOException e)
    {
	getAppletContext().showStatus("FILE-ERROR");	
    }
	
	for (i=0;i<ocnt;i++)
	{
		
					
		object1[i].setGNormals();
		object1[i].localRotate(0,0,0,sincos);
		
	}

	double cx,cy,cz,h,w,t,x,y,z,pi=Math.PI;
	
	// spherical texture mapping: u from the longitude, v from the latitude
	for (i=0;i<ocnt;i++)
	{
		// Spherical texture coordinates: u is the angle about the y axis over 2π and v is 0.5 +
		// asin(y/r)/π, both scaled to 0..255. (r,0,0) maps to (0,127), (0,0,-r) to (191,127) and
		// (0,r,0) to (0,255).
		for (j=0;j<object1[i].numPoints;j++)
		{

			x=object1[i].point[j].localX;
			y=object1[i].point[j].localY;
			z=object1[i].point[j].localZ;

			h=Math.sqrt(x*x + y*y + z*z);
			
			// A point at the origin would divide by zero, so it gets (0,0).
			if (h==0)
			{
				w=0;
				cy=0;
			}
			else
			{	
				cx=(x/h);
				cy=(y/h);
				cz=(z/h);
			
				// asin gives -π/2..π/2, so v runs from 0 at the bottom pole to 1 at the top.
				cy=0.5+(Math.asin(cy)/pi);
			
				h=Math.sqrt(cx*cx + cz*cz);
			
				if (h==0) {w=0;}
				else
				{
					// With cz 0 the angle is set directly: 0 for positive x, π otherwise; points
					// on the y axis (h 0) get u 0.
					if (cz==0)
					{
						if (cx>0) {t=0;}
						else {t=pi;}
					}
					else
					{
						t=Math.acos(cx/h);
				
						if (cz<0) 
						{
							t=(2*pi)-t;
						}
					}

					w=(t / (pi*2));
					
				}
			}
			cx=w;
		
			// Scaled to the 256-wide marble texture texpoly3 reads.
			object1[i].point[j].setTexCords((int)(cx * 255),(int)(cy *255));
			
		}
	}

		
}


/**
 * Loads the zipper.3dc model, whose layout differs from the other files: each part holds twice the
 * stored polygon count, and each polygon record has only three point indices and no colour. Parts
 * above 4 are coloured (180,180,30) and the rest grey 160.
 */
public void LoadZipperData()
{
    int i=0,j=0,npnts=0,nplys=0;
	
	int readx, ready, readz, p1,p2,p3;
	
	try
	{
		URL mydata = new URL(getCodeBase(),"data/zipper.3dc");
		
		DataInputStream dis = new DataInputStream((InputStream)mydata.getContent());
		
		ocnt=dis.readInt();
		ocnt++;//recalibrate nobjs
		 
		object1 = new obj3d[ocnt+2];
		
    	for (i=0;i<ocnt;i++)
    	{	
			npnts=dis.readInt();
			nplys=dis.readInt();
			
			// The polygon capacity is doubled to match the records read below.
			object1[i] = new obj3d(0,-220,3500,npnts,nplys * 2);	

			for (j=0;j<npnts;j++)
			{
				
				readx=dis.readInt();
				ready=dis.readInt();
				readz=dis.readInt();
			
				object1[i].addLocalPoint(readx,ready,-readz);

			}

			// Three ints per polygon here, no colour fields.
			for (j=0;j<nplys * 2;j++)
			{
				
				p1=dis.readInt();
				p2=dis.readInt();
				p3=dis.readInt();
			
				if (i>4) 
				{
					object1[i].addLocalPoly(p1,p2,p3,180,180,30);
				}
				else
				{
					object1[i].addLocalPoly(p1,p2,p3,160,160,160);
				}

			}
		} 

		dis.close();
    }
    catch (IOException e)
    {
	getAppletContext().showStatus("FILE-ERROR");	
    }
	
	for (i=0;i<ocnt;i++)
	{
		
					
		object1[i].setGNormals();
		object1[i].localRotate(0,0,0,sincos);
		
	}

	// Parts 0..4 start shifted +500 in y; Szipper moves them -10 a frame for 49 frames, 490 in
	// all.
	for (i=0;i<5;i++)
	{
		object1[i].translate(0,500,0);

	}	
			
			
		
	// Parts 5 and 7 are the pair Szipper draws 30 times at per-copy offsets.
	object1[5].translate(0,20,0);
	object1[7].translate(0,25,0);
	

}




/**
 * Loads earth.3dc for the end scene and gives its points texture coordinates into the 384x192 map
 * picture, with the same spherical mapping as LoadCloudData scaled to 0..383 and 0..191.
 */
public void LoadWorldData()
{
    int i=0,j=0,npnts=0,nplys=0;
		
	double cx,cy,cz,h,w,t,x,y,z,pi=Math.PI;
	
	int readx, ready, readz, p1,p2,p3;
	
	try
	{
		URL mydata = new URL(getCodeBase(),"data/earth.3dc");
		
		DataInputStream dis = new DataInputStream((InputStream)mydata.getContent());
		
		ocnt=dis.readInt();
		ocnt++;//recalibrate nobjs
		 
		object1 = new obj3d[ocnt+2];
		
    	for (i=0;i<ocnt;i++)
    	{	
			npnts=dis.readInt();
			nplys=dis.readInt();
			
			// Placed at (-100,0,1000), grey 128, colours read and dropped.
			object1[i] = new obj3d(-100,0,1000,npnts,nplys);	

			for (j=0;j<npnts;j++)
			{
				
				readx=dis.readInt();
				ready=dis.readInt();
				readz=dis.readInt();
			
				object1[i].addLocalPoint(readx,ready,-readz);

			}

			for (j=0;j<nplys;j++)
			{
				
				p1=dis.readInt();
				p2=dis.readInt();
				p3=dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
			
					object1[i].addLocalPoly(p1,p2,p3,128,128,128);

			}
		} 

		dis.close();
    	
    }
    catch (IOException e)
    {
		getAppletContext().showStatus("FILE-ERROR");	
    }
	
	for (i=0;i<ocnt;i++)
	{
		
					
		object1[i].setGNormals();
		// Turned (180,90,0) before the coordinates are computed, so the mapping follows the turned
		// points.
		object1[i].localRotate(180,90,0,sincos);

	}

	// spherical texture mapping onto the 384x192 earth texture
	for (i=0;i<ocnt;i++)
	{
		// Same longitude/latitude mapping as LoadCloudData.
		for (j=0;j<object1[i].numPoints;j++)
		{

			x=object1[i].point[j].localX;
			y=object1[i].point[j].localY;
			z=object1[i].point[j].localZ;

			h=Math.sqrt(x*x + y*y + z*z);
			
			if (h==0)
			{
				w=0;
				cy=0;
			}
			else
			{	
				cx=(x/h);
				cy=(y/h);
				cz=(z/h);
			
				t=Math.asin(cy);
				cy=0.5+(t/pi);

				h=Math.sqrt(cx*cx + cz*cz);

				if (h==0) {w=0;}
				else
				{
					if (cz==0)
					{
						if (cx>0) {t=0;}
						else {t=pi;}
					}
					else
					{
						t=Math.acos(cx/h);
				
						if (cz<0) 
						{
							t=(2*pi)-t;
						}
					}

					w=(t / (pi*2));
					
				}
			}
			cx=w;
		
			// Example: (0,0,-r) becomes (287,95).
			object1[i].point[j].setTexCords((int)(cx * 383),(int)(cy *191));
			
		}
	}

}

/**
 * Loads title.3dc at double size into the existing object1 array for Intro. The array must already
 * hold the file's part count, and Intro indexes its 300-entry explosion arrays by polygon number,
 * so each part may have at most 300 polygons.
 */
public void LoadTitleData()
{
    int i=0,j=0,npnts=0,nplys=0;
	
	int readx, ready, readz, p1,p2,p3,colr,colg,colb;
	
	try
	{
		URL mydata = new URL(getCodeBase(),"data/title.3dc");
		
		DataInputStream dis = new DataInputStream((InputStream)mydata.getContent());
		
		ocnt=dis.readInt();
		ocnt++;//recalibrate nobjs
		 

    	for (i=0;i<ocnt;i++)
    	{	
			npnts=dis.readInt();
			nplys=dis.readInt();
			
			// Placed at (0,0,6400).
			object1[i] = new obj3d(0,0,6400,npnts,nplys);	

			for (j=0;j<npnts;j++)
			{
				
				readx=dis.readInt();
				ready=dis.readInt();
				readz=dis.readInt();
			
				// Coordinates doubled, z negated.
				object1[i].addLocalPoint(readx*2,ready*2,-readz*2);

			}

			for (j=0;j<nplys;j++)
			{
				
				p1=dis.readInt();
				p2=dis.readInt();
				p3=dis.readInt();
				colr=dis.readInt();
				colg=dis.readInt();
				colb=dis.readInt();

					object1[i].addLocalPoly(p1,p2,p3,colr,colg,colb);
				

			}
		} 

		dis.close();
    }
	
    catch (IOException e)
    {
	getAppletContext().showStatus("FILE-ERROR");	
    }
	
	// Turned (0,30,180) and shifted -50 in y.
	for (i=0;i<ocnt;i++)
	{
		
		object1[i].setGNormals();
		object1[i].localRotate(0,30,180,sincos);
		object1[i].translate(0,-50,0);

	}

	
}

/**
 * Loads wrider.3dc into object1 and a half-size nausicaae.3dc (at y 145) into a new nausicaa
 * array, then waits for back4.jpg in Img1, the backdrop of partnr 10.
 */
public void LoadWriderData()
{
    int i=0,j=0,npnts=0,nplys=0;
		
	int readx, ready, readz, p1,p2,p3,colr,colg,colb;
	

	try
	{
		URL mydata = new URL(getCodeBase(),"data/wrider.3dc");
		
		DataInputStream dis = new DataInputStream((InputStream)mydata.getContent());
		
		ocnt=dis.readInt();
		ocnt++;//recalibrate nobjs
		 
		// object1 gets two spare slots, as in the other loaders.
		object1 = new obj3d[ocnt+2];
		
    	for (i=0;i<ocnt;i++)
    	{	
			npnts=dis.readInt();
			nplys=dis.readInt();
			
			object1[i] = new obj3d(0,0,3500,npnts,nplys);	

			for (j=0;j<npnts;j++)
			{
				
				readx=dis.readInt();
				ready=dis.readInt();
				readz=dis.readInt();
			
				object1[i].addLocalPoint(readx,ready,-readz);

			}

			for (j=0;j<nplys;j++)
			{
				
				p1=dis.readInt();
				p2=dis.readInt();
				p3=dis.readInt();
				colr=dis.readInt();
				colg=dis.readInt();
				colb=dis.readInt();

					object1[i].addLocalPoly(p1,p2,p3,colr,colg,colb);
				

			}
		} 

		dis.close();
    }
    catch (IOException e)
    {
	getAppletContext().showStatus("FILE-ERROR");	
    }
	
	for (i=0;i<ocnt;i++)
	{
		
					
		object1[i].setGNormals();
		object1[i].localRotate(0,0,0,sincos);
		
	}



	try
	{
		URL mydata = new URL(getCodeBase(),"data/nausicaae.3dc");
		
		DataInputStream dis = new DataInputStream((InputStream)mydata.getContent());
		
		nnops=dis.readInt();
		nnops++;//recalibrate nnops
		 
		// nausicaa is replaced, not refilled, so its length follows this file.
		nausicaa = new obj3d[nnops+2];
		
    	for (i=0;i<nnops;i++)
    	{	
			npnts=dis.readInt();
			nplys=dis.readInt();
			
			// Placed at (0,145,3400); the halving below is applied to every coordinate.
			nausicaa[i] = new obj3d(0,145,3400,npnts,nplys);	
			
			// model is loaded at half size
			for (j=0;j<npnts;j++)
			{
				
				readx=dis.readInt();
				ready=dis.readInt();
				readz=dis.readInt();
			
				nausicaa[i].addLocalPoint((int) (readx * 0.5),(int) (ready * 0.5),-(int) (readz * 0.5));

			}

			for (j=0;j<nplys;j++)
			{
				
					p1=dis.readInt();
					p2=dis.readInt();
					p3=dis.readInt();
					colr=dis.readInt();
					colg=dis.readInt();
					colb=dis.readInt();

					nausicaa[i].addLocalPoly(p1,p2,p3,colr,colg,colb);


			}
		} 

		dis.close();
  }
  catch (IOException e)
  {
		getAppletContext().showStatus("FILE-ERROR");
  }

  // Only normals here; the scenes place and turn these parts themselves.
  for (i=0;i<nnops;i++)
  {
		nausicaa[i].setGNormals();
  }


	//Start of loading of images and such

	Img1 = getImage(getCodeBase(), "data/back4.jpg");
	tracer.addImage(Img1, 0);

	
    // An interrupt returns at once, leaving the picture possibly unloaded.
    try {tracer.waitForAll();}
    catch (InterruptedException e) {return;}

}


/**
 * Loads the same two models and backdrop as LoadWriderData; SJumppart calls it to restore their
 * start positions before the next scenes.
 */
public void LoadWriderData2()
{
    int i=0,j=0,npnts=0,nplys=0;

	int readx, ready, readz, p1,p2,p3,colr,colg,colb;


	try
	{
		URL mydata = new URL(getCodeBase(),"data/wrider.3dc");

		DataInputStream dis = new DataInputStream((InputStream)mydata.getContent());

		ocnt=dis.readInt();
		ocnt++;//recalibrate nobjs

		// object1 is replaced with a new array for this count.
		object1 = new obj3d[ocnt+2];

    	for (i=0;i<ocnt;i++)
    	{
			npnts=dis.readInt();
			nplys=dis.readInt();

			object1[i] = new obj3d(0,0,3500,npnts,nplys);

			for (j=0;j<npnts;j++)
			{

				readx=dis.readInt();
				ready=dis.readInt();
				readz=dis.readInt();

				object1[i].addLocalPoint(readx,ready,-readz);

			}

			for (j=0;j<nplys;j++)
			{

				p1=dis.readInt();
				p2=dis.readInt();
				p3=dis.readInt();
				colr=dis.readInt();
				colg=dis.readInt();
				colb=dis.readInt();

					object1[i].addLocalPoly(p1,p2,p3,colr,colg,colb);


			}
		}

		dis.close();
    }
	
    catch (IOException e)
    {
	getAppletContext().showStatus("FILE-ERROR");	
    }
	
	for (i=0;i<ocnt;i++)
	{
		
		object1[i].setGNormals();
		object1[i].localRotate(0,0,0,sincos);

	}


	try
	{
		URL mydata = new URL(getCodeBase(),"data/nausicaae.3dc");
		
		DataInputStream dis = new DataInputStream((InputStream)mydata.getContent());
		
		nnops=dis.readInt();
		nnops++;//recalibrate nnops
		 
		// nausicaa again gets a new array, half size at (0,145,3400).
		nausicaa = new obj3d[nnops+2];
		
    	for (i=0;i<nnops;i++)
    	{	
			npnts=dis.readInt();
			nplys=dis.readInt();
			
			nausicaa[i] = new obj3d(0,145,3400,npnts,nplys);	
			
			// model is loaded at half size
			for (j=0;j<npnts;j++)
			{
				
				readx=dis.readInt();
				ready=dis.readInt();
				readz=dis.readInt();
			
				nausicaa[i].addLocalPoint((int) (readx * 0.5),(int) (ready * 0.5),-(int) (readz * 0.5));

			}

			for (j=0;j<nplys;j++)
			{
				
					p1=dis.readInt();
					p2=dis.readInt();
					p3=dis.readInt();
					colr=dis.readInt();
					colg=dis.readInt();
					colb=dis.readInt();

					nausicaa[i].addLocalPoly(p1,p2,p3,colr,colg,colb);
				

			}
		} 

		dis.close();
    	
    }
    catch (IOException e)
    {
	getAppletContext().showStatus("FILE-ERROR");	
    }
	
	
	for (i=0;i<nnops;i++)
	{
		
		nausicaa[i].setGNormals();

	}

	//Start of loading of images and such

	Img1 = getImage(getCodeBase(), "data/back4.jpg");
	tracer.addImage(Img1, 0);


    try {tracer.waitForAll();}
    catch (InterruptedException e) {return;}

}

  /**
   * Loads the models needed from the start: angel at half size, san, quarter-size nausicaa, teto,
   * ohrmu, and a black copy of wrider.3dc in shadow; then seeds the Intro explosion data. angel,
   * san and nausicaa go into the arrays declared above, so their part counts must fit 23, 28 and
   * 30.
   */
  public void LoadData() {
  int vals=0;

  int a,b,c,d,e;
  int numop;
  int polys1, polys2,polys3,color1,color2,color3;
  int xv,yv,zv;
  // Counts start at 0, so a failed read leaves the loops below empty.
  anops = 0;
  a=b=c=d=e=0;
   try {
      URL url = new URL(getCodeBase(), "data/onyoum.3dc"); // 3d coordinate
      DataInputStream in = new DataInputStream((InputStream)
                                                url.getContent());
      anops = in.readInt();
      // The stored value is one less than the parts read.
      anops++; // for proper calculations
       for(int i=d; i<anops; i++)
       {
       vals = in.readInt();
       numop = in.readInt();
       angel[i] = new obj3d(0,0,6250,vals,numop);
       for(a=0; a<vals; a++)
       {
         xv = in.readInt();
         yv = in.readInt();
         zv = in.readInt();
       // Half size, z negated; (int) cuts toward zero.
       angel[i].addLocalPoint ((int) (xv*0.5),(int) (yv*0.5),(int) (zv*-0.5));
      }
      for(b=0; b<numop; b++)
       {
       polys1 = in.readInt();
       polys2 = in.readInt();
       polys3 = in.readInt();
       color1 = in.readInt();
       color2 = in.readInt();
       color3 = in.readInt();
       angel[i].addLocalPoly(polys1,polys2,polys3,color1,color2,color3);
      }
  }
      in.close();
    } catch (IOException ex) {
      getAppletContext().showStatus("FILE-ERROR");
    }
    // tilt parts 2..7 around horigin, part 4 stays as it is
    for(int o=2; o<8; o++) {
    // Part 4 is left out of the -45 degree tilt around horigin.
    if(o != 4) {
    angel[o].AroundpRotate(-45,0,0,horigin,sincos);
    }
    } // for() tasolle
    // All angel parts get normals, a 15 degree tilt and a +200 shift in y.
    for(int o=0; o<anops; o++) {
    angel[o].setGNormals();
    angel[o].localRotate(15,0,0,sincos);
    angel[o].translate(0,200,0);
    }

  snops = 0;
  a=b=c=d=e=0;
   try {
      URL url = new URL(getCodeBase(), "data/san.3dc"); // 3d coordinate
      DataInputStream in = new DataInputStream((InputStream)
                                                url.getContent());
      snops = in.readInt();
      snops++; // for proper calculations
       for(int i=a; i<snops; i++)
       {
       vals = in.readInt();
       numop = in.readInt();
       // san parts at (0,75,5500), full size.
       san[i] = new obj3d(0,75,5500,vals,numop);
       for(b=0; b<vals; b++)
       {
         xv = in.readInt();
         yv = in.readInt();
         zv = in.readInt();
       san[i].addLocalPoint (xv,yv,-zv);
      }
      for(c=0; c<numop; c++)
       {
       polys1 = in.readInt();
       polys2 = in.readInt();
       polys3 = in.readInt();
       color1 = in.readInt();
       color2 = in.readInt();
       color3 = in.readInt();
       san[i].addLocalPoly(polys1,polys2,polys3,color1,color2,color3);
      }
  }
      in.close();
    } catch (IOException ex) {
      getAppletContext().showStatus("FILE-ERROR");
    }
    for(int o=0; o<snops; o++) {
    san[o].setGNormals();
    san[o].localRotate(90,0,0,sincos);
    }

  nnops = 0;
  a=b=c=d=e=0;
   try {
      URL url = new URL(getCodeBase(), "data/nausicaae.3dc"); // 3d coordinate
      DataInputStream in = new DataInputStream((InputStream)
                                                url.getContent());
      nnops = in.readInt();
      nnops++; // for proper calculations
       for(int i=d; i<nnops; i++)
       {
       vals = in.readInt();
       numop = in.readInt();
       // nausicaa parts at (-100,150,3400), quarter size.
       nausicaa[i] = new obj3d(-100,150,3400,vals,numop);
       for(a=0; a<vals; a++)
       {
         xv = in.readInt();
         yv = in.readInt();
         zv = in.readInt();
       nausicaa[i].addLocalPoint ((int) (xv*0.25),(int) (yv*0.25),(int) (zv*-0.25));
      }
      for(b=0; b<numop; b++)
       {
       polys1 = in.readInt();
       polys2 = in.readInt();
       polys3 = in.readInt();
       color1 = in.readInt();
       color2 = in.readInt();
       color3 = in.readInt();
       nausicaa[i].addLocalPoly(polys1,polys2,polys3,color1,color2,color3);
      }
  }
      in.close();
    } catch (IOException ex) {
      getAppletContext().showStatus("FILE-ERROR");
    }
    for(int o=0; o<nnops; o++) {
    nausicaa[o].setGNormals();
    nausicaa[o].localRotate(90,0,0,sincos);
    }
    // Mirrors angel[1] in local z after its turns; Intro flaps angel[0] and angel[1] with opposite
    // angles around awing1 and awing2.
    for(int o=0; o<angel[1].numPoints; o++) {
     angel[1].point[o].localZ *= -1;
    }


  tcnt = 0;
  a=b=c=d=e=0;
   try {
      URL url = new URL(getCodeBase(), "data/teto.3dc"); // 3d coordinate
      DataInputStream in = new DataInputStream((InputStream)
                                                url.getContent());
      tcnt = in.readInt();
      tcnt++; // for proper calculations
      // teto gets a new array two longer than its count.
      teto = new obj3d[tcnt+2];
       for(int i=d; i<tcnt; i++)
       {
       vals = in.readInt();
       numop = in.readInt();
       // Placed at (-133,267,3500); NTetopart swings it around tetoturn.
       teto[i] = new obj3d(-133,267,3500,vals,numop);
       for(a=0; a<vals; a++)
       {
         xv = in.readInt();
         yv = in.readInt();
         zv = in.readInt();
       teto[i].addLocalPoint ( xv,yv,-zv);
      }
      for(b=0; b<numop; b++)
       {
       polys1 = in.readInt();
       polys2 = in.readInt();
       polys3 = in.readInt();
       color1 = in.readInt();
       color2 = in.readInt();
       color3 = in.readInt();
       teto[i].addLocalPoly(polys1,polys2,polys3,color1,color2,color3);
      }
  }
      in.close();
    } catch (IOException ex) {
      getAppletContext().showStatus("FILE-ERROR");
    }
    for(int o=0; o<tcnt; o++) {
    teto[o].setGNormals();
    teto[o].localRotate(90,0,0,sincos);
    }


  a=b=c=d=e=0;
   try {
      URL url = new URL(getCodeBase(), "data/ohrmu.3dc"); // 3d coordinate
      DataInputStream in = new DataInputStream((InputStream)
                                                url.getContent());
      omcnt = in.readInt();
      omcnt++; // for proper calculations
      // ohrmu also gets a new array; its parts sit at (0,0,3400).
      ohrmu = new obj3d[omcnt+2];
       for(int i=d; i<omcnt; i++)
       {
       vals = in.readInt();
       numop = in.readInt();
       ohrmu[i] = new obj3d(0,0,3400,vals,numop);
       for(a=0; a<vals; a++)
       {
         xv = in.readInt();
         yv = in.readInt();
         zv = in.readInt();
       ohrmu[i].addLocalPoint ( xv,yv,-zv);
      }
      for(b=0; b<numop; b++)
       {
       polys1 = in.readInt();
       polys2 = in.readInt();
       polys3 = in.readInt();
       color1 = in.readInt();
       color2 = in.readInt();
       color3 = in.readInt();
       ohrmu[i].addLocalPoly(polys1,polys2,polys3,color1,color2,color3);
      }
  }
      in.close();
    } catch (IOException ex) {
      getAppletContext().showStatus("FILE-ERROR");
    }
    for(int o=0; o<omcnt; o++) {
    ohrmu[o].setGNormals();
    ohrmu[o].localRotate(90,0,0,sincos);
    }





  a=b=c=d=e=0;
   try {
      URL url = new URL(getCodeBase(), "data/wrider.3dc"); // 3d coordinate
      DataInputStream in = new DataInputStream((InputStream)
                                                url.getContent());
      ocnt = in.readInt();
      ocnt++; // for proper calculations
      // shadow reuses wrider.3dc with every polygon black; the colours are read and dropped.
      shadow = new obj3d[ocnt+2];
       for(int i=d; i<ocnt; i++)
       {
       vals = in.readInt();
       numop = in.readInt();
       shadow[i] = new obj3d(0,0,3500,vals,numop);
       for(a=0; a<vals; a++)
       {
         xv = in.readInt();
         yv = in.readInt();
         zv = in.readInt();
       shadow[i].addLocalPoint ( xv,yv,-zv);
      }
      for(b=0; b<numop; b++)
       {
       polys1 = in.readInt();
       polys2 = in.readInt();
       polys3 = in.readInt();
       color1 = in.readInt();
       color2 = in.readInt();
       color3 = in.readInt();
     shadow[i].addLocalPoly(polys1,polys2,polys3,0,0,0);
      }
  }
      in.close();
    } catch (IOException ex) {
      getAppletContext().showStatus("FILE-ERROR");
    }
    for(int o=0; o<ocnt; o++) {
    shadow[o].setGNormals();
    shadow[o].localRotate(0,0,0,sincos);
    }

  // ocnt is cleared; LoadWriderData and LoadZipperData, which init calls next, set it again.
  ocnt = 0;
  yturn = 0;
  // 300 entries each, one per polygon of a title part.
  xcnt = new int[300];
  ycnt = new int[300];
  zcnt = new int[300];
  xadd = new int[300];
  yadd = new int[300];
  zadd = new int[300];
  xsadd = new int[300];
  ysadd = new int[300];
  zsadd = new int[300];
  xs = new int[300];
  ys = new int[300];
  zs = new int[300];

  // Rotation steps -4..4 degrees, start angles (0,30,180) and drift -10..9 per frame on each axis.
  for(b=0; b<300; b++) {
   xcnt[b] = -4 + (int) (Math.random()*9.0f);
   ycnt[b] = -4 + (int) (Math.random()*9.0f);
   zcnt[b] = -4 + (int) (Math.random()*9.0f);
   xsadd[b] = ysadd[b] = zsadd[b] = xadd[b] = 0;
   yadd[b] = 30;
   zadd[b] = 180;
   xs[b] = -10 + (int) (Math.random()*20.0f);
   ys[b] = -10 + (int) (Math.random()*20.0f);
   zs[b] = -10 + (int) (Math.random()*20.0f);
  }
   // Per-frame step of the angel parts in Intro before its turns.
   mover.localX = 0;
   mover.localY = 0;
   mover.localZ = -25;

  } // LoadData()

  public void LoadSanHead() {
  int vals=0;

  int a,b,c,d,e;
  int numop;
  int polys1, polys2,polys3,color1,color2,color3;
  int xv,yv,zv;
  a=b=c=d=e=0;
   try {
      URL url = new URL(getCodeBase(), "data/san.3dc"); // 3d coordinate
      DataInputStream in = new DataInputStream((InputStream)
                                                url.getContent());
      snops = in.readInt();
      snops++; // for proper calculations
      san = new obj3d[snops+2];
       for(int i=a; i<16; i++)
       {
       vals = in.readInt();
       numop = in.readInt();
       san[i] = new obj3d(0,75,5500,vals,numop);
       for(b=0; b<vals; b++)
       {
         xv = in.readInt();
         yv = in.readInt();
         zv = in.readInt();
       san[i].addLocalPoint (xv,yv,-zv);
      }
      for(c=0; c<numop; c++)
       {
       polys1 = in.readInt();
       polys2 = in.readInt();
       polys3 = in.readInt();
       color1 = in.readInt();
       color2 = in.readInt();
       color3 = in.readInt();
       san[i].addLocalPoly(polys1,polys2,polys3,color1,color2,color3);
      }
  }
      in.close();
    } catch (IOException ex) {
      getAppletContext().showStatus("FILE-ERROR");
    }
    for(int o=0; o<16; o++) {
    san[o].ResetTurn2();
    san[o].setGNormals();
    san[o].localRotate(90,0,0,sincos);
    }


  } // LoadSanHead()



  public void start() {

    if (killme == null) {
      killme = new Thread(this);
      killme.setPriority(Thread.MAX_PRIORITY);
      killme.start();
    }

  }


  public void update(Graphics g) {

  paint(g);

  }



// SCENE

public void Logo() {
   int a, x,x1, y,y1, z,z1, z2, z4, fx, fy;

    for(int i=0; i<2; i++) {
      sxpos[i] = (int) (Math.random()*240d);
      sypos[i] = 0;
    } // for() init sparkle coordinates
    // let each sparkle run downhill through the zbuffer
    for(int p=0; p<2; p++) {

      while((sxpos[p] < 239) && (sxpos[p] > 1) && (sypos[p] <199) && (zbuffer[sxpos[p]+sypos[p]*240] < 48))
     {
      dispic[sxpos[p]+sypos[p]*240] = 128;
      zbuffer[sxpos[p]+sypos[p]*240]+=2;
      z1 = zbuffer[sxpos[p]-1+((sypos[p]+1)*240)];
      z = z1;

      z2 = zbuffer[sxpos[p]+((sypos[p]+1)*240)];
      z4 = zbuffer[sxpos[p]+1+(sypos[p]+1)*240];

      fx = zbuffer[sxpos[p]+1+sypos[p]*240];
      fy = zbuffer[sxpos[p]-1+sypos[p]*240];

      if(z2 < z) z = z2;
      else z2 = z+1;
      if(z4 < z) z = z4;
      else z4 = z+1;
      if(fx < z) z = fx;
      else fx = z+1;
      if(fy < z) z = fy;
      else fy = z+1;

      if(z == z1) {
       sypos[p]++;
      }

      if((z == z2)) { sxpos[p]--; sypos[p]++; }
      if((z == z4)) { sxpos[p]++; sypos[p]++; }
      if(z == fx) sxpos[p]++;
      if(z == fy) sxpos[p]--;

      } // while()
      if(zbuffer[sxpos[p]+sypos[p]*240] > 20) {
         for(int c=0; c<30; c++) {
          LCircle(sxpos[p],sypos[p],c,128-(c<<2));
          LCircle(sxpos[p]+1,sypos[p],c,128-(c<<2));
         } // for() making flash circles
       }
    }

// blend the picture with the sparkle layer and refill the zbuffer
 for(y=0; y<200; y++) {
  a = y*240;
  for(x=0; x<240; x++) {
      x1 = (blue[x+a]*3>>3)+(dispic[x+a]<<1);
      y1 = (green[x+a]*3>>3)+(dispic[x+a]<<1);
      z1 = (red[x+a]*3>>3)-(dispic[x+a]<<1);
      if(y1 > 255) y1 = 255;
      if(z1 < 0) z1 = 0;
      if(x1 > 255) x1 = 255;
      pix[x+a] = 0xff000000 | z1 << 16 | y1 << 8 | x1;
    if(red[x+a] > 16) zbuffer[x+a] = red[x+a];
    else zbuffer[x+a] = noise[(cnt++)%3000];
  dispic[x+a] = 0;

  }
 }
   if(timer==75) {
    partnr = 0;
    picxsize = 200;
    picysize = 167;
    pix = new int[picxsize*picysize];
    source = new MemoryImageSource(picxsize,picysize,pix,0,picxsize);
    Img = createImage(source);
      cnt = 0;
      for(int i=0; i<30; i++) {
        scnt[i] = 0;
      }
      Img1 = getImage(getCodeBase(), "data/zipper1b.jpg");
    grab = new PixelGrabber(Img1, 0,0,200,167,pix1,0,200);
    try {grab.grabPixels();}
    catch(InterruptedException e) { }
  for(z=0; z<167; z++) {
   z1 = z*picxsize;
  for(x1=0; x1<200; x1++) {
    dispic[x1+z1] = 0;
   }
  }
    sxpos[0] = 100; // sxpos, sypos work as storing to firefly location
    sxpos[1] = 100;
    return;
   }
} // Logo()

public void Intro() {

   int x, y,y1, a;


 for(y=0; y<picysize; y++) {
  a = y*picxsize;
  for(x=0; x<picxsize; x++) {
   pix[x+a] = 0xff000000;
   zbuffer[x+a] = 0xff0000;
  }
 }

 for(a=0; a<anops; a++) { // draw the angel objects while cnt < 130
   if(cnt < 130) {
   for(y=0; y<angel[a].numPolys; y++) {
    if(angel[a].poly[y].normal.rotoZ > 0) Shade_poly(angel[a].poly[y]);
   }
   if(cnt<72) angel[a].translate(mover.rotoX,mover.rotoY,mover.rotoZ);
   else angel[a].translate(mover.rotoX<<2,mover.rotoY<<2,mover.rotoZ<<2);
   if(cnt<72) angel[a].localRotate(-5,0,0,sincos);
  }
 }
    if(cnt<72) mover.localRotate(-5,0,0,sincos);

 for(y1=0; y1<ocnt; y1++) {
  for(a=0; a<object1[y1].numPolys; a++)
  {
   if(cnt > 130) {
   object1[y1].poly[a].localRotate(xadd[a], yadd[a], zadd[a],sincos);
   object1[y1].poly[a].translate(xsadd[a], ysadd[a], zsadd[a]);
   }
    if(object1[y1].poly[a].normal.rotoZ > 0) Shade_poly(object1[y1].poly[a]);
   if(cnt > 130) {
   object1[y1].poly[a].localRotate(-xadd[a], -yadd[a], -zadd[a],sincos);
   object1[y1].poly[a].translate(-xsadd[a], -ysadd[a], -zsadd[a]);
   }
  }
 }

   if(cnt > 130) {
    for(a=0; a<300; a++) {
     xadd[a]+=xcnt[a];
     yadd[a]+=ycnt[a];
     zadd[a]+=zcnt[a];
     xsadd[a]+=xs[a];
     ysadd[a]+=ys[a];
     zsadd[a]+=zs[a];
   if(cnt > 150) {
     zsadd[a] -= 75+((cnt-150)<<1);
   }
   }
  }

 if(yturn < 8) {
  angel[0].AroundpRotate(0,0,4,awing1,sincos);
  angel[1].AroundpRotate(0,0,-4,awing2,sincos);
 }
 if(yturn > 7) {
  angel[0].AroundpRotate(0,0,-4,awing1,sincos);
  angel[1].AroundpRotate(0,0,4,awing2,sincos);
 }

 yturn = (yturn+1)%16;
 angel[0].localRotate(0,0,0,sincos);
 angel[1].localRotate(0,0,0,sincos);
 cnt++;
 camera.lights[0].localRotate(0,6,0,sincos);
 camera.lights[0].calcLength();

  if(cnt > 197)
  {
  partnr = 98;
  cnt = 0;
  Img1 = getImage(getCodeBase(), "data/pic1.jpg");
  tracer.addImage(Img1, 0);
    try { tracer.waitForAll(); }
    catch(InterruptedException e) { }
   for(int v=0; v<20; v++) {
    sxpos[v] = (int) (Math.random()*200.0f);
    sypos[v] = (int) (Math.random()*167.0f);
   }
  return;
  }

}

//Scene 1 (Wind millls- Whill stands on a ridge in desert
    public void Wmillpart(){
	int i,i1;
	for (i = 0; i < picysize; i++) {
	    i1 = i * picxsize;
	    for (int j = 0; j < picxsize; j++) {
		pix[i1 + j] = 0;
		zbuffer[i1 + j] = 0xff0000;
	    }
	}

	for (i = 0; i < ocnt; i++){
	    if (cnt<40 || (cnt >=40 && (i<1 || i > 9))){
		for (i1 = 0; i1 < object1[i].numPolys; i1++) {
		    if (object1[i].poly[i1].normal.rotoZ > 0) {
			Shade_poly(object1[i].poly[i1]);
		    }
		}
	    }
	}

	for (i = 0; i < nnops; i++){
	    for (i1 = 0; i1 < nausicaa[i].numPolys; i1++) {
		if (nausicaa[i].poly[i1].normal.rotoZ > 0) {
		    Shade_poly(nausicaa[i].poly[i1]);
		}
	    }
	}

	cnt++;
	if (cnt == 40){
	    for (i=0;i<ocnt;i++){
		object1[i].translate(0, -175, -1750);
		object1[i].localRotate(0, -40, 0, sincos);
	    }
	    for (i=0;i<nnops;i++){
		nausicaa[i].translate(0, -175, -1900);
		nausicaa[i].localRotate(0, -40,0, sincos);
	    }
	}

	else{
	    for (i=1;i<10;i++){
		if (cnt<40){
		    object1[i].AroundpRotate(0,8,0, wheel,sincos);
		    object1[i].localRotate(0, 0, 0, sincos);
		}
	    }
	}

	camera.lights[0].localRotate(0, 6, 0, sincos);
	camera.lights[0].calcLength();

	if (cnt ==90){
	    cnt=0;
	    partnr = 18;


	    point3d lpoint3d = new point3d(0,0,0);
	    picxsize = 240; picysize = 200;
	    pix = new int[picysize*picxsize];
	    source = new  MemoryImageSource(picxsize, picysize, pix, 0, picxsize);
	    Img = createImage(source);



	    for (i = 0; i < nnops; i++){
		nausicaa[i].translate(0, 175, 1900);
		nausicaa[i].localRotate(0, 40,0, sincos);
	    }

	    for (i=20;i<23;i++){
		nausicaa[i].AroundpRotate(30,0,0,narm,sincos);
	    }
	    for (i = 0; i < nnops; i++){
		nausicaa[i].localRotate(0, 5,0, sincos);
	    }
	    for (i = 0; i < omcnt; i++){
		ohrmu[i].AroundpRotate(0, -60,0, lpoint3d, sincos);
		ohrmu[i].localRotate(0, 180, 0, sincos);
		ohrmu[i].translate(-70, -370, 1000);
	    }


	    //random values between 36 and 44
	    for (i=0;i<20;i++) scnt[i]=40+(4-(int)(Math.random()*9));
	}
    }

    //Warbeast Flies while still
    public void Nflypart(){
	int i, i1;
	for (i =0; i < picysize; i++){
	    i1 = i*picxsize;
	    for( int j = 0; j < picxsize; j++){
		pix[i1 + j]= 0;//0x000000;
		zbuffer[i1 + j]=0xff0000;
	    }
	}


	for(i = 0; i < ocnt; i++){
	    for( i1 = 0;i1<object1[i].numPolys;i1++){
		if (object1[i].poly[i1].normal.rotoZ > 0){
		    Shade_poly(object1[i].poly[i1]);	
		}
	    }
	    object1[i].translate(0,25,500);
	    object1[i].localRotate(10,0,5,sincos);
	}


	camera.lights[0].localRotate(0, 6,0, sincos);
	camera.lights[0].calcLength();
	cnt++;
	if (cnt ==35){
	    LoadNwalkData();
	    LoadCloudData(); //Load clouds

	    yturn=0;
	    cnt=0;
	    partnr=7;
	}    
    }

    public void SJumppart(){
	int i,i1;
	for (i =0; i < picysize; i++){
	    i1 = i*picxsize;
	    for( int j = 0; j < picxsize; j++){
		pix[i1 + j]= 0;//0x000000;
		zbuffer[i1 + j]=0xff0000;
	    }
	}

	for(i = 0; i < snops; i++){
	    for( i1 = 0;i1<san[i].numPolys;i1++){
		if (san[i].poly[i1].normal.rotoZ > 0){
		    Shade_poly(san[i].poly[i1]);	
		}
	    }
	    if (cnt<11)san[i].translate(0,-10,-400); 
	}



	if (cnt>10){
	    LoadWriderData2();
	    for (i = 0; i < snops; i++){
		san[i].translate(0,110,4400); 
	    }


	    for (i = 4; i < 10; i++){
		san[i].AroundpRotate(30,0,0,sneck, sincos);
		san[i].localRotate(0,0,0, sincos);

	    }

	    for(i = 11; i< 16; i++){
		san[i].AroundpRotate(30,0,0,sneck, sincos);
		san[i].localRotate(0, 0, 0, sincos);
	    }


	    san[20].AroundpRotate(30,0,0,sneck, sincos);
	    san[20].localRotate(0, 0, 0, sincos);


	    for (i = 17; i < 20; i++){
		san[i].AroundpRotate(0,-45,0,srarm, sincos);
		san[i].localRotate(0,0,0, sincos);
	    }
	    san[3].AroundpRotate(0,-45,0,srarm, sincos);
	    san[3].localRotate(0,0,0, sincos);

	    san[2].AroundpRotate(0,45,0,slarm, sincos);
	    san[2].localRotate(0,0,0, sincos);

	    for (i = 22; i < 25; i++){
		san[i].AroundpRotate(0,45,0,slarm, sincos);
		san[i].localRotate(0,0,0, sincos);
	    }



	    for( i=0;i<snops;i++){
		san[i].localRotate(-80,0,-45, sincos);
		san[i].translate(0,0,-1600); 
	    }

	    for(i = 20; i<23; i++){
		nausicaa[i].AroundpRotate(0,-135,0,narm3,sincos);

	    }

	    for(i = 15; i<18; i++){
		nausicaa[i].AroundpRotate(0,135,0,narm3r,sincos);

	    }


	    for(i = 0; i < ocnt; i++){
		object1[i].localRotate(90,-110,0,sincos);
		object1[i].translate(0,400,4000);
	    }

	    for(i=0; i< nnops;i++){
		nausicaa[i].localRotate(20,-20,0,sincos);	
		nausicaa[i].translate(-30,190,4400);	
	    }

	    partnr =16;
	    cnt=0;
	    yturn=0;

	}

	camera.lights[0].localRotate(0, 6,0, sincos);
	camera.lights[0].calcLength();
	cnt++;
    }

    public void SHeadpart(){
	int i, i1;
	for (i = 0; i < picysize; i++) {
	    i1 = i * picxsize;
	    for (int j = 0; j < picxsize; j++) {
		pix[i1 + j] = 0;
		zbuffer[i1 + j] = 0xff0000;
	    }
	}
	//move the texture
	for(i=0;i<3;i++){
	    object1[0].translate(140 -(i*200)+cnt,0,0);
	    for (i1 = 0; i1 < object1[0].numPolys; i1++) {
		if (object1[0].poly[i1].normal.rotoZ > 0){
		    Texture_poly(object1[0].poly[i1], 149-i*50, 0);
		}
	    }
	    object1[0].translate(-(cnt+140 -(i*200)),0,0);
	}

	for(i = 0; i<snops;i++){
	    for (i1 = 0; i1 < san[i].numPolys; i1++) {
		if (san[i].poly[i1].normal.rotoZ > 0){
		    Shade_poly(san[i].poly[i1]);
		}
	    }
	}

	camera.lights[0].localRotate(0, 6,0, sincos);
	camera.lights[0].calcLength();

	 for (i = 0; i <  san[12].numPoints; i++){
	     if (cnt%6 < 3)  san[12].point[i].AroundpRotate(-xs[i],xs[i],0,nhair1, sincos);
	     else  san[12].point[i].AroundpRotate(xs[i], -xs[i],0,nhair1, sincos);
	 }
	 san[12].localRotate(0,0,0,sincos);

	  if (cnt%6 < 3)  san[14].AroundpRotate(-3,3,0,nhair2, sincos);
	  else  san[14].AroundpRotate(3, -3,0,nhair2, sincos);
	  san[14].localRotate(0,0,0,sincos);

	  if (cnt%6 < 3)  san[15].AroundpRotate(-3,3,0,nhair3, sincos);
	  else  san[15].AroundpRotate(3, -3,0,nhair3, sincos);
	  san[15].localRotate(0,0,0,sincos);


	cnt++;
	//load the next scene and the pictures to change between
	if (cnt == 50){
	    LoadWhillData();

	    for (i = 20; i < 23; i++){
		nausicaa[i].AroundpRotate(-30,0,0,narm, sincos);
	    }
	    for (i = 0; i <nnops; i++){
		nausicaa[i].localRotate(0,-5,0, sincos);
	    }
	    cnt = 0;
	    partnr = 91;

	    Img1 = getImage(getCodeBase(), "data/inter2.jpg");
	    grab = new PixelGrabber(Img1, 0, 0, 240, 200, red, 0, 240);
	    try {
		grab.grabPixels();
	    } catch (InterruptedException e) {}
	    Img2 = getImage(getCodeBase(), "data/inter3.jpg");
	    grab = new PixelGrabber(Img2, 0, 0, 240, 200, blue, 0, 240);
	    try {
		grab.grabPixels();
	    } catch (InterruptedException e) {}

	    pix = new int[240*200];
	    source = new  MemoryImageSource(240, 200, pix, 0, 240);
	    Img = createImage(source);

	}
    }

    public void EndScene(){
	int i, i1, i2;
	for (i = 0; i < picysize; i++) {
	    i1 = i * picxsize;
	    for (int j = 0; j < picxsize; j++) {
		pix[i1 + j] = 0;
		zbuffer[i1 + j] = 0xff0000;
	    }
	}


	//circles
	for (i= 0; i < 8;i++){
	    if (yturn <60){
		i2 = (yturn << 2)-((8-i) << 3);
		if (i2 < 0) i2 = 0;
		Circle(0, 83, (95+i), i2, 0, i2 >> 2);
		Circle(1, 83, (95+i), i2, 0, i2 >> 2);
	    }
	    else{
		i2=(yturn<<1) - (i << 3);

		if (i2<0) i2 = 0;
		if (i2>220) i2 = 220;

		Circle(0, 83, (95+i), 0, i2 >> 1, i2);
		Circle(1, 83, (95+i), 0, i2 >> 1, i2);
	    }
	}
 
	for (i = 8; i < 10; i++){
	    i2=(yturn<<1) - (i << 3);
	    if (i2<0) i2 = 0;
	    if (i2>220) i2 = 220;
	    Circle(0, 83, (95+i), 0, i2 >> 1, i2);
	    Circle(1, 83, (95+i), 0, i2 >> 1, i2); 
	}


	for (i1 = 0; i1 < object1[0].numPolys; i1++) {
	    if (object1[0].poly[i1].normal.rotoZ > 0){
		Texture_poly(object1[0].poly[i1], xturn,1);
	    }
	}


	if ((cnt % 2 == 0 ) && yturn <120) yturn++;
	if (cnt %5 == 0) object1[0].localRotate(0,1,0,sincos);
	cnt++;
	if (yturn < 120) xturn++;
	else xturn+=3;
    }

    public void NTetopart(){

	int i,i1;
	for (i =0; i < picysize; i++){
	    i1 = i*picxsize;
	    for( int j = 0; j < picxsize; j++){
		pix[i1 + j]= 0;//0x000000;
		zbuffer[i1 + j]=0xff0000;
	    }
	}


	for(i = 0; i < tcnt; i++){
	    for( i1 = 0;i1<teto[i].numPolys;i1++){
		if (teto[i].poly[i1].normal.rotoZ > 0){
		    Shade_poly(teto[i].poly[i1]);	
		}
	    }
	    teto[i].AroundpRotate(0,0, 18, tetoturn, sincos);
	    teto[i].localRotate(0,0,0,sincos);
	}

	for(i = 0; i<nnops;i++){
	    if (i< 20 || i > 22){
		for( i1 = 0;i1<nausicaa[i].numPolys;i1++){
		    if (nausicaa[i].poly[i1].normal.rotoZ > 0){
			Shade_poly(nausicaa[i].poly[i1]);	
		    }
		}
		nausicaa[i].localRotate(0,-18,0,sincos);
	    }
	}

	for(i = 20; i<23; i++){
	    for( i1 = 0;i1<nausicaa[i].numPolys;i1++){
		Shade_poly(nausicaa[i].poly[i1]);	
	    }
	    nausicaa[i].localRotate(0,-18,0,sincos);

	}
	camera.lights[0].localRotate(0, 6,0, sincos);
	camera.lights[0].calcLength();


	if (cnt == 12){

	    for(i = 0; i<tcnt; i++){
		teto[i].translate(0,0,1200);
		teto[i].localRotate(0,-36,0, sincos);
	    }
	    for(i = 0; i<nnops;i++){
		nausicaa[i].translate(0,0,1200);
		nausicaa[i].localRotate(0,-36,0, sincos);
	    }
	}

    }

    public void Nwalkpart(){

	int i, i1;
	for( i =0; i < picysize; i++){
	    i1 = i*picxsize;
	    for( int j = 0; j < picxsize; j++){
		pix[i1 + j]= 0;//0x000000;
		zbuffer[i1 + j]=0xff0000;
	    }
	}


	for (i = 0; i < 3; i++){
	    object1[0].translate(-i*100,i*10, i*50);
	    for (i1 = 0; i1 < object1[0].numPolys; i1++){
		Texture_poly(object1[0].poly[i1], i*30, 0);
	    }
	    object1[0].translate(i*100,-i*10, -i*50);
	    object1[0].translate(1,0,1);
	}



	for(i = 0; i<nnops;i++){
	    for( i1 = 0;i1<nausicaa[i].numPolys;i1++){
		if (i<14 || i>16){
		    if (nausicaa[i].poly[i1].normal.rotoZ > 0){
			Shade_poly(nausicaa[i].poly[i1]);	
		    }   
		}
	    }
    
	}
	for(i = 14; i<17; i++){
	    for( i1 = 0;i1<nausicaa[i].numPolys;i1++){
		Shade_poly(nausicaa[i].poly[i1]);	
	    }
	}

	for (i = 2; i < 4; i++){
	    if (yturn <3) nausicaa[i].AroundpRotate(5,0,0,n2head, sincos);
	    if (yturn >2 && yturn < 8) nausicaa[i].AroundpRotate(-3,0,7,n2head, sincos);
	    if (yturn >10 && yturn < 16) nausicaa[i].AroundpRotate(3,0,-7,n2head, sincos);
	    if (yturn >17 && yturn < 21) nausicaa[i].AroundpRotate(-5,0,0,n2head, sincos);
	    nausicaa[i].localRotate(0,0,0,sincos);
	}

	for (i = 7; i < 12; i++){
	    if (yturn <3) nausicaa[i].AroundpRotate(5,0,0,n2head, sincos);
	    if (yturn >2 && yturn < 8) nausicaa[i].AroundpRotate(-3,0,7,n2head, sincos);
	    if (yturn >10 && yturn < 16) nausicaa[i].AroundpRotate(3,0,-7,n2head, sincos);
	    if (yturn >17 && yturn < 21) nausicaa[i].AroundpRotate(-5,0,0,n2head, sincos);
	    nausicaa[i].localRotate(0,0,0,sincos);
	}

	if (cnt%4 < 2){
	    for (i = 14; i < 17; i++){
		nausicaa[i].AroundpRotate(0,3,0,narm2r, sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }

	    for (i = 19; i < 22; i++){
		nausicaa[i].AroundpRotate(0,3,0,narm2, sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }

	}
	else{
	    for (i = 14; i < 17; i++){
		nausicaa[i].AroundpRotate(0,-3,0,narm2r, sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }

	    for (i = 19; i < 22; i++){
		nausicaa[i].AroundpRotate(0,-3,0,narm2, sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }

	}


	//RAIN
	for (i = 0; i < 40; i++){
	    for (i1 = 0; i1 < 2; i1++){
		Circle( xs[i],ys[i], i1, 255 - (i1 << 4), 255 - (i1 << 4), 255 - (i1 << 5));
		Circle( xs[i]+1,ys[i], i1, 255 - (i1 << 4), 255 - (i1 << 4), 255 - (i1 << 5));
	    }
	    xs[i]+= xadd[i];
	    if (xs[i]>200) xs[i]=0;
	    if (ys[i] < 0) ys[i]=167;
	    ys[i] -= yadd[i];
	}


	camera.lights[0].localRotate(0,6,0,sincos);
	camera.lights[0].calcLength();

	//dance move
	if (cnt %10 < 5){
	    for(i = 0; i<nnops;i++)nausicaa[i].translate(0,0,-20);
	}
    else{
	for(i = 0; i<nnops;i++) nausicaa[i].translate(0,0,20);
    }

    yturn = (yturn+1 )% 24;
    cnt++;

    }

public void Ohrmupart1()
{ for (int i=0;i<picysize;i++)
    {int n=i*picxsize;
    for (int j=0;j<picxsize;j++){pix[j+n]=0;
    zbuffer[j+n]=0xff0000;}
  }
// one pulsing ring size per group of ellipses
int k=0;
for (int i=0;i<4;i++){
 for (int j=0;j<10;j++){
 Ellipse(-20+i*85,0,scnt[k],j,255-(j<<1),255-(j<<1),255); 
}
if (pos1[k] ) scnt[k]+=2; else scnt[k]-=2;
if (scnt[k]<36)pos1[k]=true;
if (scnt[k]>44)pos1[k]=false;
k++;
}

for (int i=0;i<4;i++){
 for (int j=0;j<7;j++){
Ellipse(i*85,16,scnt[k],j,255-(j<<1),255-(j<<1),255); 
}
if (pos1[k] ) scnt[k]+=2; else scnt[k]-=2;
if (scnt[k]<36)pos1[k]=true;
if (scnt[k]>44)pos1[k]=false;
k++;
}

for (int i=0;i<4;i++){
 for (int j=0;j<5;j++){
Ellipse(-10+i*85,27,scnt[k],j,255-(j<<1),255-(j<<1),255); 
}
if (pos1[k] ) scnt[k]+=2; else scnt[k]-=2;
if (scnt[k]<36)pos1[k]=true;
if (scnt[k]>44)pos1[k]=false;
k++;
}

for (int i=0;i<4;i++){
 for (int j=0;j<3;j++){
Ellipse(10+i*85,34,scnt[k],j,255-(j<<1),255-(j<<1),255); 
}
if (pos1[k] ) scnt[k]+=2; else scnt[k]-=2;
if (scnt[k]<36)pos1[k]=true;
if (scnt[k]>44)pos1[k]=false;
k++;
}
for (int i=0;i<omcnt;i++)
{for (int j=0;j<ohrmu[i].numPolys;j++){
Shade_poly(ohrmu[i].poly[j]);}
ohrmu[i].translate(8,20,0);
}
		
  for (int i=0;i<picysize;i++)
    {int n=i*picxsize;
    for (int j=0;j<picxsize;j++){
    if (zbuffer[j+n]<0xff0000){ int r=(pix[j+n]>>16)&0xff;int g=(pix[j+n]>>8)&0xff;
                                           int b=pix[j+n]&0xff;
    pix[j+n]=0xff000000+((r>>1)<<16)+((g>>1)<<8)+b;}
    }
  }
camera.lights[0].localRotate(0,6,0,sincos);
camera.lights[0].calcLength();
      cnt++;
}

public void Ohrmupart2()
{ for (int i=0;i<picysize;i++)
    {int n=i*picxsize;
    for (int j=0;j<picxsize;j++){pix[j+n]=0;
                                           
    zbuffer[j+n]=0xff0000;}
  }
  for (int i=0;i<omcnt;i++)
{for (int j=0;j<ohrmu[i].numPolys;j++){
Shade_poly(ohrmu[i].poly[j]);}
if(cnt<10)ohrmu[i].translate(0,20,0);
}
int n=130;
if (cnt<21){
if(cnt<11)n=130-(cnt<<1);
if(cnt>10&&cnt<16)n=110+((cnt-10)<<2);
if(cnt>15)n=130+(int)(4*Stab[yturn]);

 for (int i=n;i<picysize;i++)
    {int f=i*picxsize;
    for (int j=0;j<picxsize;j++){ int r=(pix[j+f]>>16)&0xff;int g=(pix[j+f]>>8)&0xff;
                                       int b=pix[j+f]&0xff;
 if (zbuffer[j+f]<0xff0000)pix[j+f]=0xff000000+((r>>1)<<16)+((g>>1)<<8)+b;
    }
  }}
for (int i=0;i<nnops;i++)
{for (int j=0;j<nausicaa[i].numPolys;j++){
Shade_poly(nausicaa[i].poly[j]);}}
if(cnt==20)
{ for (int i=0;i<nnops;i++)
  { nausicaa[i].translate(0,30,-600);
  }
 for (int i=0;i<omcnt;i++)
{
ohrmu[i].translate(0,0,-600);
}
              }
if (cnt>20){
  for (int i=0;i<omcnt;i++)
       {
       ohrmu[i].translate(0,0,-25);
  
       }
  
  }
camera.lights[0].localRotate(0,6,0,sincos);
camera.lights[0].calcLength();
      cnt++;
      yturn=(yturn+16)%360;
}

public void Ohrmupart3()
{double dx1=0,dy1=0,dx2=0,dy2=0,movx=0,movy=0,vlength=0,stretch1=0,vlength1=0,stretch2=0;
 for (int i=0;i<picysize;i++)
    {int n=i*picxsize;
    for (int j=0;j<picxsize;j++){pix[j+n]=0;
                                           
    zbuffer[j+n]=0xff0000;}
  }
for (int i=0;i<omcnt;i++)
{for (int j=0;j<ohrmu[i].numPolys;j++){
Shade_poly(ohrmu[i].poly[j]);
}
}
// each strand relaxes its points toward a spacing of SEP
int PARTS=16,SEP=9,RANGE=10;
for (int R=0;R<RANGE;R++){
 for (int i=0;i<PARTS;i++){
if (i>0){dx1=sx[i-1+R*PARTS]-sx[i+R*PARTS];dy1=sy[i-1+R*PARTS]-sy[i+R*PARTS];
vlength=Math.sqrt(dx1*dx1+dy1*dy1);stretch1=vlength-SEP;
}
if (i<(PARTS-1)){dx2=sx[i+1+R*PARTS]-sx[i+R*PARTS];dy2=sy[i+1+R*PARTS]-sy[i+R*PARTS];
vlength1=Math.sqrt(dx2*dx2+dy2*dy2);stretch2=vlength1-SEP;
}
if (i>0)
{movx=dx1/vlength*stretch1+dx2/vlength1*stretch2;
movy=dy1/vlength*stretch1+dy2/vlength1*stretch2;
}
if (i==(PARTS-1))
{
movx=dx1/vlength*stretch1;
movy=dy1/vlength*stretch1;
}
if (i==0)
{
movx=dx2/vlength1*stretch2;
movy=dy2/vlength1*stretch2;
}
sx2[i+R*PARTS]=sx[i+R*PARTS]+movx*0.5;
sy2[i+R*PARTS]=sy[i+R*PARTS]+movy*0.5;

}
for (int i=0;i<PARTS;i++){
sx[i+R*PARTS]=sx2[i+R*PARTS];sy[i+R*PARTS]=sy2[i+R*PARTS];
if (i!=(PARTS-1))
{line((int)sx[i+1+R*PARTS],(int)sy[i+1+R*PARTS],(int)sx[i+R*PARTS],(int)sy[i+R*PARTS],255,255,40);
}
}
sy[PARTS-1+R*PARTS]-=4;sy[PARTS-1-1+R*PARTS]-=3;sy[PARTS-2-1+R*PARTS]-=2;
if (cnt>20)
 { if (R%3==0){sx[PARTS-1+R*PARTS]-=2;sx[PARTS-1-1+R*PARTS]-=1;}
   if (R%3==2){sx[PARTS-1+R*PARTS]+=2;sx[PARTS-1-1+R*PARTS]+=1;}
  }
}

 
    for (int i=(140+(int)(4*Stab[yturn]));i<picysize;i++)
    {int f=i*picxsize;
    for (int j=0;j<picxsize;j++){ int r=(pix[j+f]>>16)&0xff;int g=(pix[j+f]>>8)&0xff;
                                       int b=pix[j+f]&0xff;
     pix[j+f]=0xff000000+((r>>1)<<16)+((g>>1)<<8)+b;
    }
  }
 camera.lights[0].localRotate(0,6,0,sincos);
camera.lights[0].calcLength();
      cnt++;
      yturn=(yturn+16)%360;
}



public void Ohrmupart4()
{double dx1=0,dy1=0,dx2=0,dy2=0,movx=0,movy=0,vlength=0,stretch1=0,vlength1=0,stretch2=0;
 for (int i=0;i<picysize;i++)
    {int n=i*picxsize;
    for (int j=0;j<picxsize;j++){pix[j+n]=0;
                                           
    zbuffer[j+n]=0xff0000;}
  }
for (int i=0;i<nnops;i++)
{for (int j=0;j<nausicaa[i].numPolys;j++){
Shade_poly(nausicaa[i].poly[j]);}}
// each strand relaxes its points toward a spacing of SEP
int PARTS=16,SEP=9,RANGE=10;
for (int R=0;R<RANGE;R++){
 for (int i=0;i<PARTS;i++){
if (i>0){dx1=sx[i-1+R*PARTS]-sx[i+R*PARTS];dy1=sy[i-1+R*PARTS]-sy[i+R*PARTS];
vlength=Math.sqrt(dx1*dx1+dy1*dy1);stretch1=vlength-SEP;
}
if (i<(PARTS-1)){dx2=sx[i+1+R*PARTS]-sx[i+R*PARTS];dy2=sy[i+1+R*PARTS]-sy[i+R*PARTS];
vlength1=Math.sqrt(dx2*dx2+dy2*dy2);stretch2=vlength1-SEP;
}
if (i>0)
{movx=dx1/vlength*stretch1+dx2/vlength1*stretch2;
movy=dy1/vlength*stretch1+dy2/vlength1*stretch2;
}
if (i==(PARTS-1))
{
movx=dx1/vlength*stretch1;
movy=dy1/vlength*stretch1;
}
if (i==0)
{
movx=dx2/vlength1*stretch2;
movy=dy2/vlength1*stretch2;
}
sx2[i+R*PARTS]=sx[i+R*PARTS]+movx*0.5;
sy2[i+R*PARTS]=sy[i+R*PARTS]+movy*0.5;

}
for (int i=0;i<PARTS;i++){
sx[i+R*PARTS]=sx2[i+R*PARTS];sy[i+R*PARTS]=sy2[i+R*PARTS];
if (i!=(PARTS-1))
{line((int)sx[i+1+R*PARTS],(int)sy[i+1+R*PARTS],(int)sx[i+R*PARTS],(int)sy[i+R*PARTS],255,255,40);
}
}
sx[PARTS-1+R*PARTS]+=3;sx[PARTS-2+R*PARTS]+=2;sx[PARTS-3+R*PARTS]+=1;
 
if (R%4==0){sy[PARTS-1+R*PARTS]-=4;sy[PARTS-2+R*PARTS]-=3;}
if (R%4==1){sy[PARTS-1+R*PARTS]-=4.5;sy[PARTS-2+R*PARTS]-=3.5;}
if (R%4==2){sy[PARTS-1+R*PARTS]-=3.5;sy[PARTS-2+R*PARTS]-=2;}
if (R%4==3){sy[PARTS-1+R*PARTS]-=3;sy[PARTS-2+R*PARTS]-=1.5;}
}

 for (int i=0;i<omcnt;i++)
{for (int j=0;j<ohrmu[i].numPolys;j++){
Shade_poly(ohrmu[i].poly[j]);
}

}
if (cnt<5){
for (int i=20;i<23;i++)
{nausicaa[i].AroundpRotate(3,0,0,narm,sincos);
 nausicaa[i].localRotate(0,0,0,sincos);
}
for (int i=14;i<17;i++)
{nausicaa[i].AroundpRotate(3,0,0,narmr,sincos);
 nausicaa[i].localRotate(0,0,0,sincos);
}
}
camera.lights[0].localRotate(0,6,0,sincos);
camera.lights[0].calcLength();
      cnt++;yturn=(yturn+16)%360;
      
      if (cnt==35)
      {cnt=0;
       partnr=92;yturn=0;
       LoadSanHead();
       for (int i=4;i<10;i++)
      san[i].AroundpRotate(-20,0,0,shead,sincos);
      for (int i=11;i<16;i++)
      san[i].AroundpRotate(-20,0,0,shead,sincos);
   for (int i=0;i<16;i++){san[i].localRotate(0,70,0,sincos);san[i].translate(40,-400,-4700);}
          for (int i=0;i<picysize;i++)
    {int n=i*picxsize;
    for (int j=0;j<picxsize;j++){pix1[j+n]=0;
                                           
    red[j+n]=0;}
  }
int RADIUS1=6;
for (int i=0;i<16;i++)
{sx[i]=40+(RADIUS1+i*0.1)*Ctab[i*48%360];sy[i]=10+i*8;
}


for (int i=16;i<32;i++)
{sx[i]=70+(i-16)*0.25+(RADIUS1+(i-16))*Ctab[(i-16)*48%360];sy[i]=8+(i-16)*7.5;
}


for (int i=32;i<48;i++)
{sx[i]=100+(i-32)*0.5+(RADIUS1+(i-32))*Ctab[(i-32)*48%360];sy[i]=12+(i-32)*8.5;
}

for (int i=48;i<64;i++)
{sx[i]=130+(i-48)*1+(RADIUS1+(i-48)*0.5)*Ctab[(i-48)*36%360];sy[i]=12+(i-48)*8;
}


for (int i=64;i<80;i++)
{sx[i]=160+(i-64)*1+(RADIUS1+(i-64))*Ctab[(i-48)*36%360];sy[i]=10+(i-64)*7.5;
}


for (int i=80;i<96;i++)
{sx[i]=190+(i-80)*2+(RADIUS1+(i-80))*Ctab[(i-80)*40%360];sy[i]=14+(i-80)*8.5;
}

for (int i=96;i<112;i++)
{sx[i]=10+(i-96)*2+(RADIUS1+(i-96)*0.25)*Ctab[(i-96)*40%360];sy[i]=45+(i-96)*7.5;
}


for (int i=112;i<128;i++)
{sx[i]=45+(i-112)*1+(RADIUS1+(i-112)*0.25)*Ctab[(i-112)*36%360];sy[i]=50+(i-112)*7.5;
}


for (int i=128;i<144;i++)
{sx[i]=60+(i-128)*2+(RADIUS1+(i-128)*0.25)*Math.abs(Stab[(i-128)*36%360]);sy[i]=48+(i-128)*7.5;
}


for (int i=144;i<160;i++)
{sx[i]=115+(i-144)*2+(RADIUS1+(i-144)*0.5)*Stab[(i-144)*48%360];sy[i]=52+(i-144)*7.5;
}


for (int i=160;i<176;i++)
{sx[i]=140+(i-160)*2+(RADIUS1+(i-160)*Stab[(i-160)*48%360]);sy[i]=45+(i-160)*8;
}


for (int i=176;i<192;i++)
{sx[i]=175+(i-176)*2+(RADIUS1+(i-176)*Stab[(i-176)*40%360]);sy[i]=50+(i-176)*8;
}
		  Img1 = getImage(getCodeBase(),"data/inter4.jpg");
  grab = new PixelGrabber(Img1, 0, 0, 240, 200, red, 0, 240);

        try {
            grab.grabPixels();
        } catch (InterruptedException e){}
		  Img2 = getImage(getCodeBase(),"data/inter5.jpg");
  grab = new PixelGrabber(Img2, 0, 0, 240, 200, blue, 0, 240);

        try {
            grab.grabPixels();
        } catch (InterruptedException e){}
       }
      
}
public void GrabPic()
{ for (int i=0;i<picysize;i++)
    {int n=i*picxsize;
    for (int j=0;j<picxsize;j++){ int r=(pix[j+n]>>16)&0xff;
                                       int g=(pix[j+n]>>8)&0xff; int b=pix[j+n]&0xff;
                                                              
    red[j+n]=(r+g+b)/3;
        }
   }
cnt++;
}


public void CoalPic()
{int x2;int b;
 // edge strength of the grey image, inverted
 for (int i=1;i<picysize-1;i++)
    {int n=i*picxsize;
    for (int j=1;j<picxsize-1;j++){
                                       int MX=(red[j+1+n]-red[j-1+n])<<2;
                                       int MY=(red[j+(i+1)*picxsize]-red[j+(i-1)*picxsize])<<2;
                                    
    green[j+n]=255-(Math.abs(MX)+Math.abs(MY));
    if (green[j+n]<0) green[j+n]=0;
    
    }
   }
   // smear the edges along the diagonal and darken the picture with them
   for (int i=1;i<picysize-1;i++)
    {int n=i*picxsize;
    for (int j=1;j<picxsize-1;j++){ x2=j+1;int x3=j+2;int x4=j+3;int y=i-1;int y2=i-2;int y3=i-3;
    int x5=j+4;int y5=i-4;
        
        if (x2>picxsize-1) x2=picxsize-1;
            if (x3>picxsize-1) x3=picxsize-1;
                if (x4>picxsize-1) x4=picxsize-1;
                    if (x5>picxsize-1) x5=picxsize-1;
        if (y<0) y=0;
            if (y2<0) y2=0;
                if (y3<0) y3=0;
                    if (y5<0) y5=0;
   b=(4*green[j+n]+green[x2+y*picxsize]+green[x3+y2*picxsize]+green[x4+y3*picxsize]+green[x5+y5*picxsize])>>3; if (b>255)b=255;
    int r=255-(pix[j+n]>>16)&0xff;int g=255-(pix[j+n]>>8)&0xff;
                                       int bb=255-pix[j+n]&0xff;
                                    
    pix[j+n]=0xff000000+((255-(r*(255-b)>>8))<<16)+((255-(g*(255-b)>>8))<<8)+(255-(bb*(255-b)>>8)); 

   }
   }
   
        cnt++;
}

public void AFlypart() {
 int i,i1,i2;

    // clear screen and z-buffer
    for(i=0;i<picysize;i++) {
      i1 = i*picxsize;
      for(i2=0;i2<picxsize;i2++) {
        pix[i2+i1] = 0;
        zbuffer[i2+i1] = 0x00ff0000;
   	}}

  for(i=0;i<anops;i++) {
    for(i1=0;i1<angel[i].numPolys;i1++)
        if(angel[i].poly[i1].normal.rotoZ > 0)
            Shade_poly(angel[i].poly[i1]);
    angel[i].translate(-5,10,400+cnt);
    }

  if(cnt > 430) {
    for(i=0; i<object1[0].numPolys; i++)
        Texture_poly(object1[0].poly[i],768,1);
    if(cnt<646) {
      object1[0].localRotate(0,0,10,sincos);
      object1[0].translate(12,0,0);
      }
    }

  cnt += 12;
  if(cnt>3000) {
    cnt=0;
    partnr = 99;
    LoadWorldData();
    music.stop();
    music = getAudioClip(getCodeBase(),"data/end.au");
    tex =    new int[384*192];
    Img1 = getImage(getCodeBase(),"data/map.jpg");
    grab = new PixelGrabber(Img1,0,0,384,192,tex,0,384);
    try {grab.grabPixels();}catch(InterruptedException e){}
    xturn=-200;
    Img2 = getImage(getCodeBase(),"data/flare.gif");
    sxpos[0] = 44;
    tracer.addImage(Img2,0);
    try {tracer.waitForAll();} catch(InterruptedException e){}
    music.play();
    }


  camera.lights[0].localRotate(0,6,0,sincos);
  camera.lights[0].calcLength();
}



public void Wriderpart1(){
      int i,i1,i2;

    for(i=0;i<picysize;i++) {
      i1 = i*picxsize;
      for(i2=0;i2<picxsize;i2++) {
        pix[i2+i1] = 0;
        zbuffer[i2+i1] = 0x00ff0000;
   	}}


    for(i=0;i<ocnt;i++){
      for(i1=0;i1<object1[i].numPolys;i1++)
        if(object1[i].poly[i1].normal.rotoZ > 0)
          Shade_poly(object1[i].poly[i1]);

      if(cnt<30) object1[i].translate(100,-30,0);
      else {
        object1[i].localRotate(0,-5,0,sincos);
        object1[i].translate(60,0,0);
      }
    }

    cnt ++;
    if(cnt>43) {
      partnr = 11;
      cnt=0;
      for(i=0;i<ocnt;i++){
        object1[i].localRotate(0,70,0,sincos);
        object1[i].translate(-3840,900,0);

        object1[i].translate(2500,-1000,-18500);
        object1[i].localRotate(0,0,-180,sincos);
      }
      for(i=0;i<ocnt;i++) {
        object1[i].translate(2000,500,22500);
        shadow[i].translate(3000,500,27000);
      }
    }
}

public void Wriderpart2(){
  int i,i1,i2;
  point3d lpoint3d;

    for(i=0;i<picysize;i++) {
      i1 = i*picxsize;
      for(i2=0;i2<picxsize;i2++) {
        pix[i2+i1] = 0;
        zbuffer[i2+i1] = 0x00ff0000;
   	}}

   for(i=0;i<ocnt;i++) {
     for(i1=0;i1<shadow[i].numPolys;i1++)
       if(shadow[i].poly[i1].normal.rotoZ > 0)
         Shadow_poly(shadow[i].poly[i1]);
     shadow[i].translate(-225,0,0);
   }

   for(i=0;i<ocnt;i++) {
     for(i1=0;i1<object1[i].numPolys;i1++)
       if(object1[i].poly[i1].normal.rotoZ > 0)
         Shade_poly(object1[i].poly[i1]);
     object1[i].translate(-150,0,0);
   }

    cnt ++;
    if(cnt > 30) {
      partnr = 12;
      cnt = 0;
      for(i=0;i<ocnt;i++){
        object1[i].translate(4650,0,0);
        object1[i].translate(-2000,-500,-22500);
      }

         for(i=20;i<23;i++)
       nausicaa[i].AroundpRotate(80,50,0,narm3,sincos);
     for(i=15;i<18;i++)
       nausicaa[i].AroundpRotate(80,-50,0,narm3r,sincos);

     for(i=15;i<18;i++) {
       for(i1=0;i1<nausicaa[i].numPoints;i1++) {
           nausicaa[i].point[i1].srcX = nausicaa[i].point[i1].localX;
           nausicaa[i].point[i1].srcY = nausicaa[i].point[i1].localY;
           nausicaa[i].point[i1].srcZ = nausicaa[i].point[i1].localZ;
           nausicaa[i+5].point[i1].srcX = nausicaa[i+5].point[i1].localX;
           nausicaa[i+5].point[i1].srcY = nausicaa[i+5].point[i1].localY;
           nausicaa[i+5].point[i1].srcZ = nausicaa[i+5].point[i1].localZ;
       }
       nausicaa[i].ResetTurn2();
       nausicaa[i+5].ResetTurn2();
} // wings done
     int  skytex[] = new int[256*340];
      for(i=0;i<256;i++) {
        i1 = i*340;
        for(i2=0;i2<340;i2++) {
          int col = (tex[(i2%256)+(i<<8)] + tex[((i2+128)%256)+(i<<8)] + tex[((i2+64)%256)+(((i+96)%256)<<8)])/3;
          col *= 0.6;
          int b = 96 + col;
          if(b>255) b=255;
          skytex[i2+i1] = 0xff000000 + (col<<16) + (b<<8) + b;
        }
      }
      source = new MemoryImageSource(340,256,skytex,0,340);
      Img2 = createImage(source);


    source = new MemoryImageSource(picxsize, picysize, pix, 0, picxsize);
    Img = createImage(source);

    lpoint3d = new point3d(0,0,0);
    for(i=0;i<nnops;i++){
      nausicaa[i].AroundpRotate(0,35,0,lpoint3d,sincos);
      nausicaa[i].localRotate(-90,0,0,sincos);
      nausicaa[i].translate(-135,235,3250);
    }
    for(i=0;i<ocnt;i++) {
       object1[i].localRotate(0,0,55,sincos);
       object1[i].translate(-180,300,3250);
    }

    sxpos[0] = -100;   sxpos[1] = 0;
}}

public void Wriderpart3(){
  int i,i1,i2;

    for(i=0;i<picysize;i++) {
      i1 = i*picxsize;
      for(i2=0;i2<picxsize;i2++) {
        pix[i2+i1] = 0;
        zbuffer[i2+i1] = 0x00ff0000;
   	}}

  for(i=0;i<ocnt;i++) {
    for(i1=0;i1<object1[i].numPolys;i1++)
      if(object1[i].poly[i1].normal.rotoZ > 0)
        Shade_poly(object1[i].poly[i1]);
    object1[i].translate(35,-25,0);
  }

  for(i=0;i<nnops;i++) {
    if((i<15||i>17)&&(i<20||i>22)) {
      for(i1=0;i1<nausicaa[i].numPolys;i1++)
        if(nausicaa[i].poly[i1].normal.rotoZ > 0)
          Shade_poly(nausicaa[i].poly[i1]);
      nausicaa[i].translate(35,-25,0);
    }
  }

  for(i=15;i<18;i++) {
    for(i1=0;i1<nausicaa[i].numPolys;i1++)
      Shade_poly(nausicaa[i].poly[i1]);
    nausicaa[i].translate(35,-25,0);
  }
  for(i=20;i<23;i++) {
    for(i1=0;i1<nausicaa[i].numPolys;i1++)
      Shade_poly(nausicaa[i].poly[i1]);
    nausicaa[i].translate(35,-25,0);
  }


  cnt++;
   camera.lights[0].localRotate(0,6,0,sincos);
   camera.lights[0].calcLength();

  if(cnt > 19) {
    partnr = 13;  cnt=0;  yturn=0;

    for(i=0;i<nnops;i++)
      nausicaa[i].translate(-700,500,0);

    for(i=0;i<ocnt;i++)
      object1[i].translate(-700,500,0);

    point3d lpoint3d = new point3d(0,0,0);
    for(i=0;i<nnops;i++){
      nausicaa[i].AroundpRotate(0,-35,0,lpoint3d,sincos);
      nausicaa[i].localRotate(90,0,0,sincos);
      nausicaa[i].translate(135,-235,-3250);
    }
    for(i=0;i<ocnt;i++) {
      object1[i].localRotate(0,0,-55,sincos);
      object1[i].translate(180,-300,-3250);
    }
    for(i=0;i<nnops;i++){
       nausicaa[i].localRotate(0,170,0,sincos);
       nausicaa[i].translate(50,-60,-1500);
    }
    for(i=0;i<ocnt;i++) {
       object1[i].localRotate(90,80,0,sincos);
       object1[i].translate(50,-40,-1600);
    }

    Img2 = getImage(getCodeBase(),"data/back5.jpg");
    tracer.addImage(Img2,0);
    try {tracer.waitForAll();} catch(InterruptedException e){}
    sxpos[0] = -40;
}}

public void Wriderpart4(){
  int i,i1,i2;

    for(i=0;i<picysize;i++) {
      i1 = i*picxsize;
      for(i2=0;i2<picxsize;i2++) {
        pix[i2+i1] = 0;
        zbuffer[i2+i1] = 0x00ff0000;
   	}}

  for(i=0;i<ocnt;i++) {
    for(i1=0;i1<object1[i].numPolys;i1++)
        Shade_poly(object1[i].poly[i1]);
    if(yturn<7) object1[i].translate(0,-3,0);
    else object1[i].translate(0,3,0);
  }
  for(i=0;i<nnops;i++) {
    if((i<15||i>17)&&(i<20||i>22)) {
      for(i1=0;i1<nausicaa[i].numPolys;i1++)
        if(nausicaa[i].poly[i1].normal.rotoZ > 0)
          Shade_poly(nausicaa[i].poly[i1]);
      if(yturn<7) nausicaa[i].translate(0,-3,0);
      else nausicaa[i].translate(0,3,0);
    }
  }

  for(i=15;i<18;i++) {
    for(i1=0;i1<nausicaa[i].numPolys;i1++)
        Shade_poly(nausicaa[i].poly[i1]);
      if(yturn<7) nausicaa[i].translate(0,-3,0);
      else nausicaa[i].translate(0,3,0);
  }
  for(i=20;i<23;i++) {
    for(i1=0;i1<nausicaa[i].numPolys;i1++)
        Shade_poly(nausicaa[i].poly[i1]);
      if(yturn<7) nausicaa[i].translate(0,-3,0);
      else nausicaa[i].translate(0,3,0);
  }


  yturn = (yturn+1)%15;
  cnt++;
  if(cnt > 21) {
    partnr = 14;  cnt=0;  yturn=0;

    for(i=0;i<nnops;i++)
      nausicaa[i].translate(0,-21,0);

    for(i=0;i<nnops;i++) {
       nausicaa[i].localRotate(0,-170,0,sincos);
       nausicaa[i].translate(-50,60,1500);
    }
    for(i=0;i<ocnt;i++) {
       object1[i].localRotate(-90,-80,0,sincos);
       object1[i].translate(-50,40,1600);
    }
    for(i=20;i<23;i++)
      nausicaa[i].AroundpRotate(-80,-50,0,narm3,sincos);
    for(i=15;i<18;i++)
      nausicaa[i].AroundpRotate(-80,50,0,narm3r,sincos);


    for(i=20;i<23;i++)
     nausicaa[i].AroundpRotate(50,30,0,narm3,sincos);
    for(i=15;i<18;i++)
      nausicaa[i].AroundpRotate(50,-30,0,narm3r,sincos);

    for(i=0;i<ocnt;i++) {
      object1[i].localRotate(95,-30,0,sincos);
       object1[i].translate(0,-75,750);
    }

    for(i=0;i<nnops;i++){
      nausicaa[i].localRotate(45,60,0,sincos);
      nausicaa[i].translate(25,-125,800);
    }
    sxpos[0] = -380;   sxpos[1] = 0;
}

  camera.lights[0].localRotate(0,6,0,sincos);
  camera.lights[0].calcLength();
}

public void Wriderpart5(){
  int i,i1,i2;

    for(i=0;i<picysize;i++) {
      i1 = i*picxsize;
      for(i2=0;i2<picxsize;i2++) {
        pix[i2+i1] = 0;
        zbuffer[i2+i1] = 0x00ff0000;
   	}}

  for(i=0;i<ocnt;i++) {
    for(i1=0;i1<object1[i].numPolys;i1++)
      if(object1[i].poly[i1].normal.rotoZ > 0)
        Shade_poly(object1[i].poly[i1]);

    object1[i].AroundpRotate(0,-2,0,origin,sincos);
    object1[i].localRotate(0,3,0,sincos);
    if(cnt<5) object1[i].translate(0,0,-50);
    else object1[i].translate(0,0,50);
  }

  for(i=0;i<nnops;i++) {
    if((i<15||i>17)&&(i<20||i>22)) {
      for(i1=0;i1<nausicaa[i].numPolys;i1++)
        if(nausicaa[i].poly[i1].normal.rotoZ > 0)
          Shade_poly(nausicaa[i].poly[i1]);
      nausicaa[i].localRotate(0,3,0,sincos);
      if(cnt<5) nausicaa[i].translate(0,0,-50);
      else nausicaa[i].translate(0,0,50);
      nausicaa[i].translate(3,0,0);
    }
  }

  for(i=15;i<18;i++) {
    for(i1=0;i1<nausicaa[i].numPolys;i1++)
        Shade_poly(nausicaa[i].poly[i1]);
    nausicaa[i].localRotate(0,3,0,sincos);
    if(cnt<5) nausicaa[i].translate(0,0,-50);
    else nausicaa[i].translate(0,0,50);
    nausicaa[i].translate(3,0,0);
  }

  for(i=20;i<23;i++) {
    for(i1=0;i1<nausicaa[i].numPolys;i1++)
        Shade_poly(nausicaa[i].poly[i1]);
    nausicaa[i].localRotate(0,3,0,sincos);
    if(cnt<5) nausicaa[i].translate(0,0,-50);
    else nausicaa[i].translate(0,0,50);
    nausicaa[i].translate(3,0,0);
  }

   camera.lights[0].localRotate(0,6,0,sincos);
   camera.lights[0].calcLength();

  cnt++;
}

public void Wriderpart6(){
  int i,i1,i2;

    for(i=0;i<picysize;i++) {
      i1 = i*picxsize;
      for(i2=0;i2<picxsize;i2++) {
        pix[i2+i1] = 0;
        zbuffer[i2+i1] = 0x00ff0000;
   	}}

  for(i=0;i<ocnt;i++) {
    for(i1=0;i1<object1[i].numPolys;i1++)
      if(object1[i].poly[i1].normal.rotoZ > 0)
        Shade_poly(object1[i].poly[i1]);
    if((cnt>17)&&(cnt<24)) object1[i].AroundpRotate(0,-4,0,origin,sincos);
    if((cnt>24)&&(cnt<28)) object1[i].AroundpRotate(0,6,0,origin,sincos);
    if(cnt<15) object1[i].translate(-35,-30,0);
    if((cnt>14)&&(cnt<23)) object1[i].translate(0,-5,0);
    if((cnt>12)&&(cnt<24))  {
      object1[i].localRotate(0,3,0,sincos);
      object1[i].translate(0,0,75);
    }
    if(cnt>23) object1[i].localRotate(0,0,0,sincos);
  }

  for(i=0;i<nnops;i++) {
    if((i<15||i>17)&&(i<20||i>22)) {
      for(i1=0;i1<nausicaa[i].numPolys;i1++)
        if(nausicaa[i].poly[i1].normal.rotoZ > 0)
          Shade_poly(nausicaa[i].poly[i1]);
      if((cnt>12)&&(cnt<24))  {
          nausicaa[i].localRotate(0,3,0,sincos);
          nausicaa[i].translate(0,0,75);
      }
      if(cnt<15) nausicaa[i].translate(-35,-30,0);
      if((cnt>14)&&(cnt<23)) nausicaa[i].translate(0,-5,0);
      if((cnt>17)&&(cnt<23)) {
        nausicaa[i].localRotate(4,0,0,sincos);
        nausicaa[i].translate(0,-6,0);
      }
   }
  }

  for(i=15;i<18;i++) {
    for(i1=0;i1<nausicaa[i].numPolys;i1++)
        Shade_poly(nausicaa[i].poly[i1]);
   if((cnt>12)&&(cnt<24))  {
    nausicaa[i].localRotate(0,3,0,sincos);
    nausicaa[i].translate(0,0,75);
   }
    if(cnt<15) nausicaa[i].translate(-35,-30,0);
    if((cnt>14)&&(cnt<23)) nausicaa[i].translate(0,-5,0);
    if((cnt>17)&&(cnt<23)) {
      nausicaa[i].localRotate(4,0,0,sincos);
      nausicaa[i].translate(0,-6,0);
    }
  }
  for(i=20;i<23;i++) {
    for(i1=0;i1<nausicaa[i].numPolys;i1++)
        Shade_poly(nausicaa[i].poly[i1]);
   if((cnt>12)&&(cnt<24))  {
     nausicaa[i].localRotate(0,3,0,sincos);
     nausicaa[i].translate(0,0,75);
   }
    if(cnt<15) nausicaa[i].translate(-35,-30,0);
    if((cnt>14)&&(cnt<23)) nausicaa[i].translate(0,-5,0);
    if((cnt>17)&&(cnt<23)) {
      nausicaa[i].localRotate(4,0,0,sincos);
      nausicaa[i].translate(0,-6,0);
    }
  }

   camera.lights[0].localRotate(0,6,0,sincos);
   camera.lights[0].calcLength();

  if(cnt>31) {
    cnt = 0;
    partnr = 4;
    for(i=4;i<10;i++) {
      san[i].AroundpRotate(-30,0,0,sneck,sincos);
      san[i].localRotate(0,0,0,sincos);
    }
    for(i=11;i<16;i++) {
      san[i].AroundpRotate(-30,0,0,sneck,sincos);
      san[i].localRotate(0,0,0,sincos);
    }
    san[20].AroundpRotate(-30,0,0,sneck,sincos);
    san[20].localRotate(0,0,0,sincos);
    for(i=17;i<20;i++) {
      san[i].AroundpRotate(0,45,0,srarm,sincos);
      san[i].localRotate(0,0,0,sincos);
    }
    san[3].AroundpRotate(0,45,0,srarm,sincos);
    san[3].localRotate(0,0,0,sincos);
    san[2].AroundpRotate(0,-45,0,slarm,sincos);
    san[2].localRotate(0,0,0,sincos);
    for(i=22;i<25;i++) {
      san[i].AroundpRotate(0,-45,0,slarm,sincos);
      san[i].localRotate(0,0,0,sincos);
    }

    for(i=0;i<snops;i++){
       san[i].localRotate(80,0,45,sincos);
       san[i].translate(0,0,1600);
    }
}
  cnt++;
}

    public void Wriderpart7() {

	// clear the frame and the z-buffer
	for(int i=0; i<picysize; i++) {
	    int row=i*picxsize;
	    for(int j=0; j<picxsize; j++) {
		pix[j+row]=0;
		zbuffer[j+row]=0xff0000;
	    }
	}
	for(int i=0; i<ocnt; i++) {
	    for(int p=0; p<object1[i].numPolys; p++)
		if(object1[i].poly[p].normal.rotoZ>0) Shade_poly(object1[i].poly[p]);
	    object1[i].translate(15,-30,-350);
	    if(cnt>6 && cnt<13) {
		object1[i].AroundpRotate(0,-2,0,origin,sincos);
		object1[i].localRotate(0,0,0,sincos);
	    }
	}
	for(int i=0; i<nnops; i++) {
		if((i<15|| i>17) && (i<20|| i>22)){
	    for(int p=0; p<nausicaa[i].numPolys; p++)
		if(nausicaa[i].poly[p].normal.rotoZ>0) Shade_poly(nausicaa[i].poly[p]);
	    nausicaa[i].translate(15,-30,-350);
	    if(cnt<5) {
		nausicaa[i].localRotate(10,0,0,sincos);
		nausicaa[i].translate(0,-22,0);
	    }
	}
	}

	for(int i=15; i<18; i++) {
		for(int p=0; p<nausicaa[i].numPolys; p++)
		    Shade_poly(nausicaa[i].poly[p]);
		nausicaa[i].translate(15,-30,-350);
		if(cnt<5) {
			nausicaa[i].localRotate(10,0,0,sincos);
			nausicaa[i].translate(0,-22,0);
			}
		}
	for(int i=20; i<23; i++) {
		for(int p=0; p<nausicaa[i].numPolys; p++)
		    Shade_poly(nausicaa[i].poly[p]);
		nausicaa[i].translate(15,-30,-350);
		if(cnt<5) {
			nausicaa[i].localRotate(10,0,0,sincos);
			nausicaa[i].translate(0,-22,0);
			}
		}

	camera.lights[0].localRotate(0,6,0,sincos);
	camera.lights[0].calcLength();

	cnt++;
	if(cnt>4 && cnt<15) {
	    for(int i=0; i<2; i++) {
		nausicaa[23+i].AroundpRotate(5,0,0,nleg,sincos);
		nausicaa[6+i].AroundpRotate(5,0,0,nleg,sincos);
		nausicaa[23+i].localRotate(0,0,0,sincos);
		nausicaa[6+i].localRotate(0,0,0,sincos);
	    }
	    return;
	}
    }

	public void Wriderpart8() {

	// clear the frame and the z-buffer
	for(int i=0; i<picysize; i++) {
	    int row=i*picxsize;
	    for(int j=0; j<picxsize; j++) {
		pix[j+row]=0;
		zbuffer[j+row]=0xff0000;
	    }
	}
	for(int i=0; i<ocnt; i++) {
		if(cnt<16) {
	    	for(int p=0; p<object1[i].numPolys; p++)
				if(object1[i].poly[p].normal.rotoZ>0) Shade_poly(object1[i].poly[p]);
			object1[i].translate(10,0,0);
	    	if(cnt<5) {
		    	object1[i].AroundpRotate(0,-2,0,horigin,sincos);
		    	object1[i].localRotate(0,0,0,sincos);
	    	}
	    if(cnt>5) 
		    object1[i].translate(0,10,0);
		
	}
	}
	for(int i=0; i<nnops; i++) {
		if((i<15|| i>17) && (i<20|| i>22)) {
	    for(int p=0; p<nausicaa[i].numPolys; p++) {
				if(nausicaa[i].poly[p].normal.rotoZ>0) {
					Shade_poly(nausicaa[i].poly[p]);
			}
		}
		if(cnt<9)
	    nausicaa[i].translate(10,0,0);
	    if(cnt>5 && cnt<9)
		nausicaa[i].translate(0,-10,0);
	    if(cnt>6 && cnt<12) nausicaa[i].localRotate(0,10,0,sincos);
	    if(cnt>12 && cnt<25) nausicaa[i].localRotate(0,2,0,sincos);
	    if(cnt>14 && cnt<24) nausicaa[i].localRotate(2,0,0,sincos);
	    if(cnt>16) nausicaa[i].translate(sxpos[2],0,-125);
	    if(cnt>28 && cnt<35) nausicaa[i].localRotate(0,8,0,sincos);
	    if(cnt>28) nausicaa[i].translate(0,-15,0);
	}
	}
	for(int i=15; i<18; i++) {
	    for(int p=0; p<nausicaa[i].numPolys; p++)  Shade_poly(nausicaa[i].poly[p]);
	    if(cnt<9)
		nausicaa[i].translate(10,0,0);
	    if(cnt>5 && cnt<9)
		nausicaa[i].translate(0,-10,0);
	    if(cnt>6 && cnt<12) nausicaa[i].localRotate(0,10,0,sincos);
	    if(cnt>12 && cnt<25) nausicaa[i].localRotate(0,2,0,sincos);
	    if(cnt>14 && cnt<24) nausicaa[i].localRotate(2,0,0,sincos);
	    if(cnt>28 && cnt<35) nausicaa[i].localRotate(0,8,0,sincos);
	    if(cnt>16) nausicaa[i].translate(sxpos[2],0,-125);
	    if(cnt>28) nausicaa[i].translate(0,-15,0);
	}
	for(int i=20; i<23; i++) {
	    for(int p=0; p<nausicaa[i].numPolys; p++)  Shade_poly(nausicaa[i].poly[p]);
	    if(cnt<9)
		nausicaa[i].translate(10,0,0);
	    if(cnt>5 && cnt<9)
		nausicaa[i].translate(0,-10,0);
	    if(cnt>6 && cnt<12) nausicaa[i].localRotate(0,10,0,sincos);
	    if(cnt>12 && cnt<25) nausicaa[i].localRotate(0,2,0,sincos);
	    if(cnt>14 && cnt<24) nausicaa[i].localRotate(2,0,0,sincos);
	    if(cnt>28 && cnt<35) nausicaa[i].localRotate(0,8,0,sincos);
	    if(cnt>16) nausicaa[i].translate(sxpos[2],0,-125);
	    if(cnt>28) nausicaa[i].translate(0,-15,0);
	}
	if(cnt>5 && cnt<10) {
	    for(int i=20; i<23; i++)
		nausicaa[i].AroundpRotate(0,30,0,narm3,sincos);
	    for(int i=15; i<18; i++)
		nausicaa[i].AroundpRotate(0,-30,0,narm3r,sincos);
	}
	if(cnt>13&& cnt<18) {
	    nausicaa[23].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[6].AroundpRotate(-10,0,0,nleg,sincos);
	    if(cnt>14) {
		nausicaa[23].localRotate(0,0,0,sincos);
		nausicaa[6].localRotate(0,0,0,sincos);
	    }
	}
	if(cnt>17 && cnt<21) {
	    nausicaa[23].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[6].AroundpRotate(10,0,0,nleg,sincos);
	    for(int i=20; i<23; i++)
		nausicaa[i].AroundpRotate(-10,0,0,narm3,sincos);
	    nausicaa[24].AroundpRotate(-15,0,0,nleg,sincos);
	    nausicaa[7].AroundpRotate(-15,0,0,nleg,sincos);
	    for(int i=15; i<18; i++)
		nausicaa[i].AroundpRotate(10,0,0,narm3r,sincos);
	}
	if(cnt>20 && cnt<24) {
	    nausicaa[23].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[6].AroundpRotate(-10,0,0,nleg,sincos);
	    for(int i=20; i<23; i++)
		nausicaa[i].AroundpRotate(10,0,0,narm3,sincos);
	    nausicaa[24].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[7].AroundpRotate(10,0,0,nleg,sincos);
	    for(int i=15; i<18; i++)
		nausicaa[i].AroundpRotate(-10,0,0,narm3r,sincos);
	}
	if(cnt>23 && cnt<27) {
	    nausicaa[23].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[6].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[23].localRotate(0,0,0,sincos);
	    nausicaa[6].localRotate(0,0,0,sincos);
	    for(int i=20; i<23; i++) {
		nausicaa[i].AroundpRotate(-10,0,0,narm3,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	    nausicaa[24].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[7].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[24].localRotate(0,0,0,sincos);
	    nausicaa[7].localRotate(0,0,0,sincos);
	    for(int i=15; i<18; i++) {
		nausicaa[i].AroundpRotate(10,0,0,narm3r,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	}
	if(cnt>26 && cnt<30) {
	    nausicaa[23].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[6].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[23].localRotate(0,0,0,sincos);
	    nausicaa[6].localRotate(0,0,0,sincos);
	    for(int i=20; i<23; i++) {
		nausicaa[i].AroundpRotate(10,0,0,narm3,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	    nausicaa[24].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[7].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[24].localRotate(0,0,0,sincos);
	    nausicaa[7].localRotate(0,0,0,sincos);
	    for(int i=15; i<18; i++) {
		nausicaa[i].AroundpRotate(-10,0,0,narm3r,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	}
	if(cnt>29 && cnt<33) {
	    nausicaa[23].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[6].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[23].localRotate(0,0,0,sincos);
	    nausicaa[6].localRotate(0,0,0,sincos);
	    for(int i=20; i<23; i++) {
		nausicaa[i].AroundpRotate(-10,0,0,narm3,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	    nausicaa[24].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[7].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[24].localRotate(0,0,0,sincos);
	    nausicaa[7].localRotate(0,0,0,sincos);
	    for(int i=15; i<18; i++) {
		nausicaa[i].AroundpRotate(10,0,0,narm3r,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	}
	if(cnt>32 && cnt<36) {
	    nausicaa[23].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[6].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[23].localRotate(0,0,0,sincos);
	    nausicaa[6].localRotate(0,0,0,sincos);
	    for(int i=20; i<23; i++) {
		nausicaa[i].AroundpRotate(10,0,0,narm3,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	    nausicaa[24].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[7].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[24].localRotate(0,0,0,sincos);
	    nausicaa[7].localRotate(0,0,0,sincos);
	    for(int i=15; i<18; i++) {
		nausicaa[i].AroundpRotate(-10,0,0,narm3r,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	}
	if(cnt>35 && cnt<39) {
	    nausicaa[23].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[6].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[23].localRotate(0,0,0,sincos);
	    nausicaa[6].localRotate(0,0,0,sincos);
	    for(int i=20; i<23; i++) {
		nausicaa[i].AroundpRotate(-10,0,0,narm3,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	    nausicaa[24].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[7].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[24].localRotate(0,0,0,sincos);
	    nausicaa[7].localRotate(0,0,0,sincos);
	    for(int i=15; i<18; i++) {
		nausicaa[i].AroundpRotate(10,0,0,narm3r,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	}
	if(cnt>38 && cnt<42) {
	    nausicaa[23].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[6].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[23].localRotate(0,0,0,sincos);
	    nausicaa[6].localRotate(0,0,0,sincos);
	    for(int i=20; i<23; i++) {
		nausicaa[i].AroundpRotate(10,0,0,narm3,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	    nausicaa[24].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[7].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[24].localRotate(0,0,0,sincos);
	    nausicaa[7].localRotate(0,0,0,sincos);
	    for(int i=15; i<18; i++) {
		nausicaa[i].AroundpRotate(-10,0,0,narm3r,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	}
	if(cnt>41 && cnt<45) {
	    nausicaa[23].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[6].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[23].localRotate(0,0,0,sincos);
	    nausicaa[6].localRotate(0,0,0,sincos);
	    for(int i=20; i<23; i++) {
		nausicaa[i].AroundpRotate(-10,0,0,narm3,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	    nausicaa[24].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[7].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[24].localRotate(0,0,0,sincos);
	    nausicaa[7].localRotate(0,0,0,sincos);
	    for(int i=15; i<18; i++) {
		nausicaa[i].AroundpRotate(10,0,0,narm3r,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	}
	if(cnt>28 && cnt<35) sxpos[2]-=3;
	if(cnt==47) { cnt=0; partnr=6; LoadTetoData();
	    for(int i=0; i<nnops; i++) {
		nausicaa[i].ResetTurn2();
	    }
	    for(int i=20; i<23; i++) {
		nausicaa[i].AroundpRotate(0,-80,0,narm2,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	    for(int i=0; i<nnops; i++) nausicaa[i].translate(0,-320,-1600);
	    for(int i=0; i<tcnt; i++) teto[i].translate(0,-320,-1600);
	    }
	camera.lights[0].localRotate(0,6,0,sincos);
	camera.lights[0].calcLength();
	cnt++;
    }

////////////////////////////////////////////////////////////////////////////////
/////sanhead////////////////////////////////////////////////////////////////////

	public void SanheadPart() {

		double dx1=0,dx2=0,dy1=0,dy2=0,t1=0,t2=0,nx=0,ny=0;
		double over1=0,over2=0;


		//pic-effect//
		for (int i=0;i<picysize;i++) {
			for (int i1=0;i1<picxsize;i1++){
			if (pix1[i1+(i*picxsize)]>303) pix1[i1+(i*picxsize)]=303;
                	pix[i1+(i*picxsize)]=0xff000000+(((-64+pix1[i1+(i*picxsize)])<0 ? 0 : (-64+pix1[i1+(i*picxsize)]))<<16)+(((-112+pix1[i1+(i*picxsize)])>>1<0 ? 0 : (-112+pix1[i1+(i*picxsize)])>>1)<<8);
			pix1[i1+(i*picxsize)]=0;
			zbuffer[i1+(i*picxsize)]=0x00ff0000;
			}
		}

		for (int wire=0;wire<6;wire++) {

		for (int integ=0;integ<16;integ++) {

			if (integ>0) {
				dx1=(sx[integ-1+wire*16]-sx[integ+wire*16]);
				dy1=(sy[integ-1+wire*16]-sy[integ+wire*16]);
				t1=Math.sqrt(dx1*dx1+dy1*dy1);
				over1=t1-9;
			}
			if (integ<15) {
				dx2=(sx[integ+1+wire*16]-sx[integ+wire*16]);
				dy2=(sy[integ+1+wire*16]-sy[integ+wire*16]);
				t2=Math.sqrt(dx2*dx2+dy2*dy2);
				over2=t2-9;
			}	
			if (integ>0) {
				nx=(dx1/t1*over1+dx2/t2*over2);
				ny=(dy1/t1*over1+dy2/t2*over2);
	
			}
			if (integ==15) {

				nx=(dx1/t1*over1);
				ny=(dy1/t1*over1);
			}
			if (integ==0) {

				nx=(dx2/t2*over2);
				ny=(dy2/t2*over2);
			}
			sx2[integ+wire*16]=sx[integ+wire*16]+nx*.5;
			sy2[integ+wire*16]=sy[integ+wire*16]+ny*.5;					
		}
				
		for(int i=0;i<16;i++) {
			sx[i+wire*16]=sx2[i+wire*16];
			sy[i+wire*16]=sy2[i+wire*16];

			for (int i1=0;i1<5;i1++) {
			int col=255-((i1*i1)<<2);
			if (i!=15) line3(i1+(int)sx[i+wire*16],(int)sy[i+wire*16],i1+(int)sx[i+1+wire*16],(int)sy[i+1+wire*16],col);
			if (i!=15) line3(-i1+(int)sx[i+wire*16],(int)sy[i+wire*16],-i1+(int)sx[i+1+wire*16],(int)sy[i+1+wire*16],col);
			}
		}
					
		sx[0+wire*16]=sx[0+wire*16]-2*Stab[cnt];
		sx[8+wire*16]=sx[8+wire*16]-2*Ctab[cnt];
		sx[4+wire*16]=sx[4+wire*16]+2*Stab[cnt];
		sx[12+wire*16]=sx[12+wire*16]+2*Ctab[cnt];
		cnt=(cnt+4)%360;
		}


	for(int fin=4;fin<10;fin++) 
	        for(int pc=0;pc<san[fin].numPolys;pc++) 
	        	if(san[fin].poly[pc].normal.rotoZ>0) {
				Shade_poly(san[fin].poly[pc]);
			}

	for (int fin=11;fin<16;fin++)
		for(int pc=0;pc<san[fin].numPolys;pc++) 
	        	if(san[fin].poly[pc].normal.rotoZ>0) {
				Shade_poly(san[fin].poly[pc]);
			}
					
	//pic-effect//
	for (int y1=0;y1<picysize;y1++) 
		for (int x1=0;x1<picxsize;x1++) 
			if (red[x1+(y1*picxsize)]>32) {
				if (red[x1+(y1*picxsize)]>303) red[x1+(y1*picxsize)]=303;
       	        		pix[x1+(y1*picxsize)]=0xff000000+(((-48+red[x1+(y1*picxsize)])<0 ? 0 : (-48+red[x1+(y1*picxsize)]))<<16)+(((-96+red[x1+(y1*picxsize)])>>1<0 ? 0:(-96+red[x1+(y1*picxsize)])>>1)<<8);
			        red[x1+(y1*picxsize)]=0;
			}

	for (int wire=6;wire<12;wire++) {

		for (int integ=0;integ<16;integ++) {

			if (integ>0) {
				dx1=(sx[integ-1+wire*16]-sx[integ+wire*16]);
				dy1=(sy[integ-1+wire*16]-sy[integ+wire*16]);
				t1=Math.sqrt(dx1*dx1+dy1*dy1);
				over1=t1-9;
			}
			if (integ<15) {
				dx2=(sx[integ+1+wire*16]-sx[integ+wire*16]);
				dy2=(sy[integ+1+wire*16]-sy[integ+wire*16]);
				t2=Math.sqrt(dx2*dx2+dy2*dy2);
				over2=t2-9;
			}	
			if (integ>0) {
				nx=(dx1/t1*over1+dx2/t2*over2);
				ny=(dy1/t1*over1+dy2/t2*over2);
	
			}
			if (integ==15) {

				nx=(dx1/t1*over1);
				ny=(dy1/t1*over1);
			}
			if (integ==0) {

				nx=(dx2/t2*over2);
				ny=(dy2/t2*over2);
			}
			sx2[integ+wire*16]=sx[integ+wire*16]+nx*.5;
			sy2[integ+wire*16]=sy[integ+wire*16]+ny*.5;					
		}
				
		for(int i=0;i<16;i++) {
			sx[i+wire*16]=sx2[i+wire*16];
			sy[i+wire*16]=sy2[i+wire*16];

			for (int i1=0;i1<5;i1++) {
				int col2=255-((i1*i1)<<2);
				if (i!=15) line2(i1+(int)sx[i+wire*16],(int)sy[i+wire*16],i1+(int)sx[i+1+wire*16],(int)sy[i+1+wire*16],col2);
				if (i!=15) line2(-i1+(int)sx[i+wire*16],(int)sy[i+wire*16],-i1+(int)sx[i+1+wire*16],(int)sy[i+1+wire*16],col2);
			}
		}
					
		sx[0+wire*16]=sx[0+wire*16]-2*Stab[cnt];
		sx[8+wire*16]=sx[8+wire*16]-2*Ctab[cnt];
		sx[4+wire*16]=sx[4+wire*16]+2*Stab[cnt];
		sx[12+wire*16]=sx[12+wire*16]+2*Ctab[cnt];
		cnt=(cnt+4)%360;
		}

	camera.lights[0].localRotate(0,6,0,sincos);
	camera.lights[0].calcLength();
	
	yturn++;
	if (yturn==35) {

		cnt=0;
		yturn=0;
		LoadNflyData();
		partnr=3;

	}

	}//end-sanhead-part///////////////////////////////////////////////////

        public void Szipper() {
        
	for (int i=0;i<picysize;i++) 
		for (int i1=0;i1<picxsize;i1++) {

			if (dispic[i1+i*picxsize]==0) pix[i1+(i*picxsize)]=0;
			else pix[i1+(i*picxsize)]=pix1[i1+(i*picxsize)];
	                zbuffer[i1+(i*picxsize)]=0x00ff0000;
		}

	POLY3_2 poly=new POLY3_2();

	poly.x[0]=sxpos[0];
	poly.y[0]=0;
	poly.x[1]=sxpos[1];
	poly.y[1]=0;

	poly.x[2]=100;
	poly.y[2]=135;

	zpoly3(poly,0,0,0);

	for (int i=0;i<30;i++) {
        	int x=(int)(i*15*Stab[scnt[i]]);
	        int y=(int)(1.25*(i*15)*Ctab[scnt[i]>>2]);	        

		object1[5].translate(x,y,0);
		object1[5].localRotate(0,0,-(scnt[i]>>2),sincos);
	
		object1[7].translate(-x,y,0);
		object1[7].localRotate(0,0,(scnt[i]>>2),sincos);
	
		for(int pc=0;pc<object1[5].numPolys;pc++) if (object1[5].poly[pc].normal.rotoZ>0) Shade_poly(object1[5].poly[pc]);
		for(int pc=0;pc<object1[7].numPolys;pc++) if (object1[7].poly[pc].normal.rotoZ>0) Shade_poly(object1[7].poly[pc]);

		object1[5].translate(-x,-y,0);
		object1[5].localRotate(0,0,(scnt[i]>>2),sincos);

		object1[7].localRotate(0,0,-(scnt[i]>>2),sincos);
		object1[7].translate(x,-y,0);
	}

	for(int i=0;i<30;i++) 
		if (cnt>7+i && cnt<49) scnt[29-i]++;
	
        
	for(int i=0;i<ocnt;i++) {
		for(int pc=0;pc<object1[i].numPolys;pc++) 
	        	if(object1[i].poly[pc].normal.rotoZ>0) Shade_poly(object1[i].poly[pc]);
		if (cnt<49 && i<5) object1[i].translate(0,-10,0);
	}

	cnt++;
	if (cnt<20 && cnt%2==0) {
		sxpos[0]--;
		sxpos[1]++;
	}

	if (cnt>19 && cnt<49) {
		sxpos[0]-=2;
		sxpos[1]+=2;
	}
	
	if (cnt>=49) {

		partnr=1;
		cnt=0;
		LoadTitleData();
	}
	}

//////////////////////////////////
/////Spores///////////////////////
//////////////////////////////////

        public void Spores() {

		for (int i=0;i<picysize;i++) 
			for (int i1=0;i1<picxsize;i1++) {
			if (cnt<60)  {
				pix[i1+(i*picxsize)]=0;
			} else {
				int c=tex[(i1+cnt)%256+(i<<8)]-128+((cnt-60)<<1);
				if (c<0) c=0;
				if (c>255) c=255;
				if (c>64) pix[i1+i*picxsize]=(c<<24)+(c<<16)+(c<<8)+c;
				else pix[i1+i*picxsize]=0;
	                	}
                	}
	
	for (int i=0;i<20;i++) {
	
		for (int i1=0;i1<2;i1++) {
			Circle(sxpos[i],sypos[i],i1,0xff,0xff,0xff);
			Circle(sxpos[i]+1,sypos[i],i1,0xff,0xff,0xff);
		}
		
	        sxpos[i]=sxpos[i]+(-2+(int)(Math.random()*6));
        	sypos[i]=sypos[i]+(-1+(int)(Math.random()*3));
	}
        
	cnt++;
	if (cnt>95) {
		
		// Load Wirder Data //
		LoadWriderData();
		cnt=0;
		partnr=10;
		for (int  o=0;o<ocnt;o++) {
			object1[o].translate(-2500,1000,18500);
			object1[o].localRotate(0,0,180,sincos);
		}
		
		sxpos[0]=0;
		sxpos[1]=15;
		camera.setLight(0,0,0,20);		
		
		return;
	}
	
	}
//////////////////////////
//////////////////////////
  
        public void Interpol1() {

	int r,g,b,r1,g1,b1,r2,g2,b2;
        	for (int y1=0;y1<200;y1++) for (int x1=0;x1<240;x1++) {
			b2=blue[x1+(y1*240)] & 0xFF;
			g2=(blue[x1+(y1*240)]>>8) & 0xFF;
			r2=(blue[x1+(y1*240)]>>16) & 0xFF;

			r1=(red[x1+(y1*240)]>>16) & 0xFF;
			g1=(red[x1+(y1*240)]>>8) & 0xFF;
			b1=(red[x1+(y1*240)]) & 0xFF;

			r=((64-cnt)*r1+cnt*r2)>>6;
			g=((64-cnt)*g1+cnt*g2)>>6;
			b=((64-cnt)*b1+cnt*b2)>>6;
		
			pix[x1+(y1*240)]=0xff000000+(r<<16)+(g<<8)+b;
		}

		if (cnt<64) cnt++;

		if (cnt==64) {
			
			picxsize=200;
			picysize=167;
			pix=new int[picxsize*picysize];
	
			source = new MemoryImageSource(picxsize,picysize,pix,0,picxsize);
			Img=createImage(source);
	
			cnt=0;		
			if (partnr==90) partnr=5;
			if (partnr==91) partnr=2;
			if (partnr==92) partnr=9;
			if (partnr==93) partnr=8;
		
		}
	}

  	public void EndText() {


	if (cnt<15) {
	Font font=new Font("Arial",Font.BOLD,15);
	offGraphics.setFont(font);
	offGraphics.drawString("This has been",140,40);
	offGraphics.drawString("  LEGENDS    ",140,60);

	Font font1=new Font("Arial",Font.BOLD,8);
	offGraphics.setFont(font1);
	offGraphics.drawString("can be now and forever",140,75);
	}

	if (cnt>15 && cnt<35) {
	Font font=new Font("Arial",Font.BOLD,12);
	offGraphics.setFont(font);	
	offGraphics.drawString("Featuring",140,40);
	offGraphics.drawString("Nausicaae",140,60);
	offGraphics.drawString("San",140,80);
	offGraphics.drawString("The Angel",140,100);
	}
	
	if (cnt>35 && cnt<55) {
	offGraphics.drawString("Original",140,40);
	offGraphics.drawString("charakters by",140,60);
	offGraphics.drawString("Hayao Miyazaki",140,80);
	}

	if (cnt>55 && cnt<75) {	
	offGraphics.drawString("Java-code",140,40);
	offGraphics.drawString("   by    ",140,60);
	offGraphics.drawString("Tenshou",140,80);
	}

	if (cnt>75 && cnt<95) {
	offGraphics.drawString("HTML-code",140,40);
	offGraphics.drawString("   by    ",140,60);
	offGraphics.drawString("Morwind",140,80);
	}

	if (cnt>95 && cnt<115) {
	offGraphics.drawString("Original",140,40);
	offGraphics.drawString("3D-charakter",140,60);
	offGraphics.drawString("Unknown",140,80);
	offGraphics.drawString("Modified by",140,100);
	offGraphics.drawString("Tenshou",140,120);
	}

	if (cnt>115 && cnt<135) {
	offGraphics.drawString("Misc-3D-GFX",140,40);
	offGraphics.drawString("by",140,60);
	offGraphics.drawString("Morwind",140,80);
	offGraphics.drawString("Tenshou",140,100);
	}

	if (cnt>135 && cnt<155) {
	offGraphics.drawString("Background-GFX",140,40);
	offGraphics.drawString("Studio Ghibli",140,60);
	offGraphics.drawString("Modified by",140,80);
	offGraphics.drawString("Tenshou",140,100);
	offGraphics.drawString("Morwind",140,120);
	}

	if (cnt>155 && cnt<175) {
	offGraphics.drawString("Additional",140,40);
	offGraphics.drawString("GFX",140,60);
	offGraphics.drawString("Morwind",140,80);
	offGraphics.drawString("Tenshou",140,100);
	}

	if (cnt>175 && cnt<195) {
	offGraphics.drawString("InDemo-Music",140,40);
	offGraphics.drawString("Pixelwave",140,60);
	offGraphics.drawString("Works",140,80);
	}
	
	if (cnt>195 && cnt<215) {
	offGraphics.drawString("Ending-Music",140,40);
	offGraphics.drawString("LinFei",140,60);
	}
	
	if (cnt>215 && cnt<235) {
	offGraphics.drawString("Original",140,40);
	offGraphics.drawString("concepts",140,60);
	offGraphics.drawString("Hayao Miyazaki",140,80);
	}

	if (cnt>235 && cnt<255) {
	offGraphics.drawString("Special Thanks",140,40);
	offGraphics.drawString("Organisers of",140,60);
	offGraphics.drawString("TakeOver 1999",140,80);
	offGraphics.drawString("Studio Ghibli",140,100);
	offGraphics.drawString("Hayao Miyazaki",140,120);
	}

	if (cnt>255 && cnt<275) {
	offGraphics.drawString("Pixelwave",140,40);
	offGraphics.drawString("Works",140,60);
	offGraphics.drawString("SUN MicroSystems",140,80);
	offGraphics.drawString("Midisteria",140,100);
	offGraphics.drawString("Design",140,120);
	}

	if (cnt>275 && cnt<295) {
	offGraphics.drawString("Tenshou's",140,40);
	offGraphics.drawString("Special Thanks",140,60);
	offGraphics.drawString("Morwind",140,80);
	offGraphics.drawString("Pixelwave",140,100);
	offGraphics.drawString("Works",140,120);
	}
	
	if (cnt>295 && cnt<315) {	
	offGraphics.drawString("LinFei",140,40);
	offGraphics.drawString("Marlon",140,60);
	offGraphics.drawString("Feldtner",140,80);
	offGraphics.drawString("Peter Vogt",140,100);
	offGraphics.drawString("Jonas",140,120);
	}

	if (cnt>315 && cnt<335) {
	offGraphics.drawString("Brandl",140,40);
	offGraphics.drawString("SUNRISE",140,60);
	offGraphics.drawString("CineStar",140,80);
	offGraphics.drawString("MovieDick",140,100);
	}

	if (cnt>335 && cnt<355) {
	offGraphics.drawString("Hauppauge",140,40);
	offGraphics.drawString("IRCnet",140,60);
	offGraphics.drawString("#anime",140,80);
	}
	
	if (cnt>355 && cnt<375) {
	offGraphics.drawString("Morwind's",140,40);
	offGraphics.drawString("Special Thanks",140,60);
	offGraphics.drawString("Tenshou",140,80);
	offGraphics.drawString("Langley",140,100);
	offGraphics.drawString("Beldandy",140,120);
	}

	if (cnt>375 && cnt <395) {
	offGraphics.drawString("Urd",140,40);
	offGraphics.drawString("Skuld",140,60);
	offGraphics.drawString("Keishii",140,80);
	}

	if (cnt>395 && cnt <415) {
	offGraphics.drawString("Final msgs :",140,40);
	offGraphics.drawString("Watch Mononoke",140,60);
	offGraphics.drawString("Hime which",140,80);
	offGraphics.drawString("should be",140,100);
	offGraphics.drawString("releaed across",140,120);	
	}
		
	if (cnt>415 && cnt<435) {
	offGraphics.drawString("Europe Winter",140,40);
	offGraphics.drawString("1999",140,60);
	offGraphics.drawString("Otakunize the",140,80);
	offGraphics.drawString("world",140,100);
	offGraphics.drawString("Wait for the",140,120);
	}
	
	if (cnt>435) {
	offGraphics.drawString("     JA  ",140,40);
	offGraphics.drawString("    MATA ",140,60);
	offGraphics.drawString("     NE  ",140,80);
	}

	}

	public void paint(Graphics g){

	// For double buffering //	

	Dimension d=size();

	if (offGraphics==null || d.width!=offDimension.width || d.height!=offDimension.height) {
	offDimension=d;

	offImage=createImage(d.width,d.height);
	offGraphics=offImage.getGraphics();

	Font font=new Font("Arial",Font.BOLD,15);
	offGraphics.setFont(font);
	}

	}

	public void run()
	{
		long tm = System.currentTimeMillis();
		Graphics g = getGraphics();

		while (killme != null)
		{
			Dimension d = size();

			if (offGraphics == null || d.width != offDimension.width
					|| d.height != offDimension.height)
			{
				offDimension = d;
				offImage = createImage(d.width, d.height);
				offGraphics = offImage.getGraphics();

				// prepare double buffering
				Font font = new Font("Arial", Font.BOLD, 15);
				offGraphics.setFont(font);

			}

			//****** Logo-animation ***************************************************************+
			if (partnr == -1)
			{
				Logo();

				offGraphics.setColor(c);
				offGraphics.fillRect(0, 0, 240, 200);
			}

			//****** Logo-screen ***************************************************************+
			if (partnr == 0)
			{
				Szipper();
				offGraphics.drawImage(Img2, 0, 0, this);
			}

			//****** intro-animation ***************************************************************+
			if (partnr == 1)
			{
				Intro();

				offGraphics.setColor(c);
				offGraphics.fillRect(0, 0, 240, 200);
			}

			//****** white fade ***********************************************************************+
			if (partnr == 90 || partnr == 91 || partnr == 92 || partnr == 93)
				Interpol1();

			//****** Spores ***************************************************************************+
			if (partnr == 98)
			{
				offGraphics.drawImage(Img1, 0, 0, this);
				Spores();

				offGraphics.setColor(Color.white);
				if (cnt > 15 && cnt < 45)
				{
					Font font = new Font("Arial", Font.BOLD, 25);

					offGraphics.setFont(font);
					offGraphics.drawString("Somewhere", 10, 40);
				}

				if (cnt > 25 && cnt < 55)
				{
					Font font = new Font("Arial", Font.BOLD, 20);
					offGraphics.setFont(font);
					offGraphics.drawString("in the World a 1000", 10, 70);
					offGraphics.drawString("years from now", 10, 100);

				}
			}

			//***** Old walking Mill with baby *********************************************************
			if (partnr == 2)
			{
				Wmillpart();
				offGraphics.drawImage(bImg9, 0, 0, this);
			}
			//******* Nausicaa overfly water **********************************************************+
			if (partnr == 3)
			{
				Nflypart();
				offGraphics.drawImage(Img1, 0, -sypos[0], this);

				if (sypos[0] > 0)
				{
					sypos[0] -= 4;
				}
			}

			//****** Small Jump path to Hill
			if (partnr == 4)
			{
				SJumppart();

				offGraphics.setColor(backcolor);
				offGraphics.fillRect(0, 0, 240, 200);
			}

			//***** Small Head
			if (partnr == 5)
			{
				SHeadpart();

				offGraphics.setColor(backcolor2);
				offGraphics.fillRect(0, 0, 240, 200);
			}

			//****** Nausicaa meets small jump
			if (partnr == 6)
			{
				if (cnt < 41)
				{
					NTetopart();
				}

				if (cnt <= 12)
				{
					offGraphics.drawImage(bImg7, -sypos[0], 0, this);
				}
				else
				{
					offGraphics.drawImage(bImg8, 0, 0, this);
				}

				if (cnt <= 12)
				{
					sypos[0] += sypos[1];
					sypos[1]++;
				}

				// init next prog
				if (cnt == 41)
				{
					red = new int[240*200];
					blue = new int[240*200];
					Img1 = getImage(getCodeBase(), "data/inter1.jpg");

					grab = new PixelGrabber(Img1, 0, 0, 240, 200, red, 0, 240);

					try
					{
						grab.grabPixels();
					}
					catch (InterruptedException e)
					{
					}

					LoadCloudData();

					nhair1.srcX = 0;
					nhair1.srcY = -20;
					nhair1.srcZ = -380;

					nhair1.localX = 0;
					nhair1.srcY = -20;
					nhair1.localZ = -380;

					nhair2.srcX = 0;
					nhair2.srcY = 0;
					nhair2.srcZ = -360;

					nhair3.srcX = 0;
					nhair3.srcY = -20;
					nhair3.srcZ = -360;

					for (int i = 4; i < 10; i++)
					{ //Mouth opens
						san[i].AroundpRotate(-10, 0, -35, shead, sincos);
					}

					nhair1.AroundpRotate(-10, 0, -35, shead, sincos);
					nhair2.AroundpRotate(-10, 0, -35, shead, sincos);
					nhair3.AroundpRotate(-10, 0, -35, shead, sincos);

					nhair1.x3d = nhair1.localX;
					nhair1.y3d = nhair1.localY;
					nhair1.z3d = nhair1.localZ;

					nhair2.x3d = nhair2.localX;
					nhair2.y3d = nhair2.localY;
					nhair2.z3d = nhair2.localZ;

					nhair3.x3d = nhair3.localX;
					nhair3.y3d = nhair3.localY;
					nhair3.z3d = nhair3.localZ;

					for (int i = 11; i < 16; i++)
					{ //Mouth opens
						san[i].AroundpRotate(-10, 0, -35, shead, sincos);
					}

					for (int i = 4; i < 10; i++)
					{
						for (int i1 = 0; i1 < san[i].numPoints; i1++)
						{
							san[i].point[i1].srcX = san[i].point[i1].localX;
							san[i].point[i1].srcY = san[i].point[i1].localY;
							san[i].point[i1].srcZ = san[i].point[i1].localZ;
						}

						san[i].ResetTurn2();
					}

					for (int i = 0; i < san[12].numPoints; i++)
					{//making wrinkles on front of face
						xs[i] = (int)(Math.random() * 3);
					}

					for (int i = 11; i < 16; i++)
					{
						for (int i1 = 0; i1 < san[i].numPoints; i1++)
						{
							san[i].point[i1].srcX = san[i].point[i1].localX;
							san[i].point[i1].srcY = san[i].point[i1].localY;
							san[i].point[i1].srcZ = san[i].point[i1].localZ;

						}

						san[i].ResetTurn2();
					}

					for (int i = 0; i < snops; i++)
					{
						san[i].translate(0, -400, -4500);
						san[i].localRotate(0, -15, 0, sincos);
					}

					cnt = 0;
					partnr = 90;

					Img2 = getImage(getCodeBase(), "data/inter2.jpg");

					grab = new PixelGrabber(Img2, 0, 0, 240, 200, blue, 0,
							240);

					try
					{
						grab.grabPixels();
					}
					catch (InterruptedException e)
					{
					}

					pix = new int[240*200];

					source = new MemoryImageSource(240, 200, pix, 0, 240);
					Img = createImage(source);
				}

				cnt++;
			}

			//******* Old Lady only Head
			if (partnr == 7)
			{
				if (cnt < 35)
				{
					Nwalkpart();
				}

				offGraphics.setColor(backcolor2);
				offGraphics.fillRect(0, 0, 240, 200);

				if (cnt == 35)
				{
					GrabPic();
				}

				if (cnt == 36)
				{
					CoalPic();
				}

				if (cnt == 41)
				{
					LoadALast();

					yturn = 0;
					cnt = 0;
					partnr = 8;

					int col[] = new int[256*340];

					for (int i = 0; i < 256; i++)
					{
						for (int i2 = 0; i2 < 340; i2++)
						{
							int i1 = ((tex[i2 % 256 + (i << 8)] + tex[(i2 + 128) % 256
									+ (i << 8)] + tex[(i2 + 64) % 256
									+ (((i + 96) % 256) << 8)]) / 3);
							int i3 = i1 + 128;

							if (i3 > 255)
							{
								i3 = 255;
							}

							col[i2 + i * 340] = 0xff000000 + (i1 << 16)
									+ (i3 << 8) + 0xff;
						}
					}

					source = new MemoryImageSource(340, 256, col, 0, 340);
					Img1 = createImage(source);

					tex = new int[384*61];
					Img2 = getImage(getCodeBase(), "data/end.gif");
					grab = new PixelGrabber(Img2, 0, 0, 384, 61, tex, 0, 384);

					try
					{
						grab.grabPixels();
					}
					catch (InterruptedException e)
					{
					}

					source = new MemoryImageSource(200, 167, pix, 0, 200);
					Img = createImage(source);
				}

				if (cnt >= 37)
				{
					cnt++;
				}
			}

			//***** Old Lady flying over water
			if (partnr == 8)
			{
				AFlypart();
				offGraphics.drawImage(Img1, -sypos[0], -sypos[1], this);

				if (cnt < 430)
				{
					sypos[0] += 2;
					sypos[1] += 1;
				}
			}

			if (partnr == 9)
			{
				SanheadPart();

				if (yturn > 1)
				{
					offGraphics.setColor(Color.black);
					offGraphics.fillRect(0, 0, 240, 200);
				}
			}

			//***** Princess on machine
			if (partnr == 10)
			{
				Wriderpart1();
				offGraphics.drawImage(Img1, 0, 0, this);
			}

			//***** Princess on Sofuba
			if (partnr == 11)
			{
				Wriderpart2();
				offGraphics.drawImage(bImg10, 0, 0, this);
				offGraphics.drawImage(Img3, sxpos[0], 0, this);
				offGraphics.drawImage(Img4, -sxpos[1], 0, this);

				sxpos[0]++;
				sxpos[1]++;
			}

			//***** Princess on Bird
			if (partnr == 12)
			{
				Wriderpart3();

				offGraphics.drawImage(Img2, sxpos[0], sxpos[1], this);
				sxpos[0] += 4;
				sxpos[1] -= 2;
			}

			//***** Flying City
			if (partnr == 13)
			{
				Wriderpart4();
				offGraphics.drawImage(Img2, 0, 0, this);
				offGraphics.drawImage(clouds, sxpos[0], 0, this);
				sxpos[0]++;
			}

			//***** Nausicaa flies to village
			if (partnr == 14)
			{
				if (cnt < 13)
				{
					Wriderpart5();
				}

				offGraphics.drawImage(bImg1, sxpos[0], sxpos[1], this);

				if (cnt < 13)
				{
					sxpos[0] += 20;
					sxpos[1] -= 7;
				}

				if (cnt == 13)
				{
					partnr = 15;
					cnt = 0;

					sxpos[0] = -544;
					sxpos[1] = 24;

					for (int i = 0; i < nnops; i++)
					{
						nausicaa[i].localRotate(30, 0, 0, sincos);
						nausicaa[i].translate(510, 435, 0);
					}

					for (int i = 0; i < ocnt; i++)
					{
						object1[i].translate(500, 450, 0);
					}
				}
			}

			//***** Nausicaa flies to village
			if (partnr == 15)
			{
				Wriderpart6();
				offGraphics.drawImage(bImg2, sxpos[0], 0, this);
				sxpos[0] += sxpos[1];

				if (cnt > 15 && sxpos[1] > 0)
				{
					sxpos[1] -= 2;
				}
			}

			//***** Head of Nausicaa
			if (partnr == 16)
			{
				Wriderpart7();
				offGraphics.drawImage(bImg3, 0, 0, this);

				if (cnt == 18)
				{
					partnr = 17;
					cnt = 0;
					sxpos[2] = 13;
					sxpos[0] = 0;
					sxpos[1] = 0;
					sxpos[3] = 0;
					sxpos[4] = 0;

					for (int i = 0; i < nnops; i++)
					{
						nausicaa[i].localRotate(0, -70, 0, sincos);
						nausicaa[i].translate(-450, 425, 3000);
					}

					for (int i = 0; i < ocnt; i++)
					{
						object1[i].localRotate(0, -70, 0, sincos);
						object1[i].translate(-450, 425, 3000);
					}
				}
			}

			//****** Village flying with Nausicaa
			if (partnr == 17)
			{
				if (cnt < 48)
				{
					Wriderpart8();
				}

				if (cnt < 16)
				{
					sxpos[0] -= 7;
					sxpos[1] -= 4;

					sxpos[3] -= 2;
					sxpos[4] -= 1;
				}

				if (cnt > 15 && cnt < 19)
				{
					sxpos[0] -= 3;
					sxpos[1] -= 1;
				}

				offGraphics.setColor(backcolor2);
				offGraphics.fillRect(0, 0, 240, 200);

				offGraphics.drawImage(layer4, sxpos[4], 0, this);
				offGraphics.drawImage(layer3, sxpos[3], 0, this);
				offGraphics.drawImage(layer2, sxpos[1], 0, this);
				offGraphics.drawImage(layer1, sxpos[0], 0, this);
			}

			//****** Ohrmu gliding
			if (partnr == 18)
			{
				if (cnt < 12)
				{
					Ohrmupart1();
				}

				if (cnt == 12)
				{
					cnt = 0;
					partnr = 19;

					for (int i = 0; i < omcnt; i++)
					{
						ohrmu[i].translate(-36, -240, 0);
						point3d po = new point3d(0, 0, 0);
						ohrmu[i].AroundpRotate(0, 60, 0, po, sincos);
						ohrmu[i].localRotate(0, -180, 0, sincos);
						ohrmu[i].translate(70, 370, -1000);
						ohrmu[i].localRotate(0, -90, 0, sincos);
						ohrmu[i].translate(0, -450, -750);
					}

					for (int i = 0; i < nnops; i++)
					{
						nausicaa[i].translate(100, -350, -1500);
						nausicaa[i].localRotate(0, 170, 0, sincos);
					}
				}

				offGraphics.drawImage(bImg4, 0, 0, this);
			}

			//Ohrmu tangle epic
			if (partnr == 19)
			{
				Ohrmupart2();

				if (cnt == 38)
				{
					partnr = 20;
					cnt = 0;
					point3d po = new point3d(0, 0, 0);

					for (int i = 0; i < omcnt; i++)
					{
						ohrmu[i].translate(0, 100, 0);
						ohrmu[i].AroundpRotate(0, 20, 0, po, sincos);
						ohrmu[i].localRotate(0, 0, 0, sincos);
					}

					for (int i = 0; i < 16; i++)
					{
						sx[i] = 100;
						sy[i] = 198 - i * 2;
					}

					for (int i = 16; i < 32; i++)
					{
						sx[i] = 120;
						sy[i] = 202 - (i - 16) * 3;
					}

					for (int i = 32; i < 48; i++)
					{
						sx[i] = 140;
						sy[i] = 200 - (i - 32) * 3;
					}

					for (int i = 48; i < 64; i++)
					{
						sx[i] = 130;
						sy[i] = 196 - (i - 48) * 3;
					}

					for (int i = 64; i < 80; i++)
					{
						sx[i] = 110;
						sy[i] = 198 - (i - 64) * 3;
					}

					for (int i = 80; i < 96; i++)
					{
						sx[i] = 125;
						sy[i] = 201 - (i - 80) * 3;
					}

					for (int i = 96; i < 112; i++)
					{
						sx[i] = 135;
						sy[i] = 204 - (i - 96) * 3;
					}

					for (int i = 112; i < 128; i++)
					{
						sx[i] = 115;
						sy[i] = 200 - (i - 112) * 3;
					}

					for (int i = 128; i < 144; i++)
					{
						sx[i] = 105;
						sy[i] = 198 - (i - 128) * 3;
					}

					for (int i = 144; i < 160; i++)
					{
						sx[i] = 145;
						sy[i] = 199 - (i - 144) * 3;
					}

					for (int i = 160; i < 176; i++)
					{
						sx[i] = 95;
						sy[i] = 197 - (i - 160) * 3;
					}

					for (int i = 176; i < 192; i++)
					{
						sx[i] = 150;
						sy[i] = 203 - (i - 176) * 3;
					}
				}

				if (cnt < 22)
				{
					offGraphics.drawImage(bImg5, 0, 0, this);
				}
				else
				{
					offGraphics.drawImage(bImg6, 0, 0, this);
				}
			}

			//TAZO-forest battel
			if (partnr == 20)
			{
				Ohrmupart3();

				if (cnt == 60)
				{
					partnr = 21;
					cnt = 0;
					point3d po = new point3d(0, 0, 0);

					for (int i = 0; i < omcnt; i++)
					{
						ohrmu[i].translate(-400, -50, 250);
						ohrmu[i].AroundpRotate(0, -20, 0, po, sincos);
						ohrmu[i].localRotate(0, -120, 0, sincos);
					}

					for (int i = 20; i < 23; i++)
					{
						nausicaa[i].AroundpRotate(20, 0, 0, narm, sincos);//left
					}

					for (int i = 14; i < 17; i++)
					{
						nausicaa[i].AroundpRotate(20, 0, 0, narmr, sincos);
					}

					for (int i = 0; i < nnops; i++)
					{
						nausicaa[i].translate(100, 175, 500);
						nausicaa[i].localRotate(0, 240, 0, sincos);
					}

					for (int i = 0; i < 16; i++)
					{
						sx[i] = 62 + i * 2;
						sy[i] = 165 - i * 1.5f;
					}

					for (int i = 16; i < 32; i++)
					{
						sx[i] = 60 + (i - 16) * 2;
						sy[i] = 163 - (i - 16) * 1.5f;
					}

					for (int i = 32; i < 48; i++)
					{
						sx[i] = 66 + (i - 32) * 2;
						sy[i] = 165 - (i - 32) * 1.5f;
					}

					for (int i = 48; i < 64; i++)
					{
						sx[i] = 63 + (i - 48) * 2;
						sy[i] = 162 - (i - 48) * 1.5f;
					}

					for (int i = 64; i < 80; i++)
					{
						sx[i] = 62 + (i - 64) * 2;
						sy[i] = 161 - (i - 64) * 1.5f;
					}

					for (int i = 80; i < 96; i++)
					{
						sx[i] = 65 + (i - 80) * 2;
						sy[i] = 163 - (i - 80) * 1.5f;
					}

					for (int i = 96; i < 112; i++)
					{
						sx[i] = 58 + (i - 96) * 2;
						sy[i] = 162 - (i - 96) * 1.5f;
					}

					for (int i = 112; i < 128; i++)
					{
						sx[i] = 62 + (i - 112) * 2;
						sy[i] = 167 - (i - 112) * 1.5f;
					}

					for (int i = 128; i < 144; i++)
					{
						sx[i] = 60 + (i - 128) * 2;
						sy[i] = 164 - (i - 128) * 1.5f;
					}

					for (int i = 144; i < 160; i++)
					{
						sx[i] = 59 + (i - 144) * 2;
						sy[i] = 163 - (i - 144) * 1.5f;
					}

					for (int i = 160; i < 176; i++)
					{
						sx[i] = 61 + (i - 160) * 2;
						sy[i] = 160 - (i - 160) * 1.5f;
					}

					for (int i = 176; i < 192; i++)
					{
						sx[i] = 57 - (i - 176) * 2;
						sy[i] = 169 - (i - 176) * 1.5f;
					}
				}

				offGraphics.setColor(backcolor3);
				offGraphics.fillRect(0, 0, 240, 200);
			}

			//**** Ohrmu winds force, in air
			if (partnr == 21)
			{
				Ohrmupart4();
				offGraphics.drawImage(bImg11, 0, 0, this);
			}

			//Ending scene: sunset
			if (partnr == 99)
			{
				EndScene();

				offGraphics.setColor(Color.black);
				offGraphics.fillRect(0, 0, 240, 200);

				offGraphics.drawImage(Img2, sxpos[0], 78, this);

				offGraphics.setColor(Color.white);
				EndText();

				if (cnt % 4 == 0 && cnt < 200)
				{
					sxpos[0]++;
				}

				if (cnt % 8 == 0 && cnt > 200 && cnt < 400)
				{
					sxpos[0]++;
				}
			}

			timer = (timer + 1) % 20000;

			if (partnr == -1 || partnr == 1 || partnr == 90 || partnr == 91 || partnr == 92 || partnr == 93)
			{
				offGraphics.drawImage(Img, 0, 0, 240, 200, Color.black, this);
			}
			else
			{
				offGraphics.drawImage(Img, 0, 0, 240, 200, null, this);
			}

			g.drawImage(offImage, 0, 0, this);

			getAppletContext().showStatus("Legends");

			frameNumber++;
			Img.flush();

			// Delay depending on how far we are behind.
			try
			{
				tm += delay;
				Thread.sleep(Math.max(0, tm - System.currentTimeMillis()));
			}
			catch (InterruptedException e)
			{
				break;
			}
		}
	}

	public void stop()
	{
		music.stop();
		killme = null;
	}
}
