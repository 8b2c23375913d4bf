import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

public class Legends extends Applet implements Runnable {
	int i, i1, x, y;
	int color, timer;
	int pix[];		// bitmap
	int pix1[];
	int zbuffer[];
	int green[];
	int blue[];
	int red[];
	int dispic[];
	int scnt[]      = new int[2000];
	int sxpos[]     = new int[2000];
	int sypos[]     = new int[2000];
	int tex[];
	double Stab[] = new double[360];
	double Ctab[] = new double[360];
	int cnt;
	int anops;
	int nnops;
	int snops;
	int ncnter;
	int cnt2;
	int ocnt;
	int tcnt;
	int omcnt;

	Image Img;
	Image Img1;
	Image Img2;
	Image Img3;
	Image Img4;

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
	viewPoint camera  = new viewPoint(1);
	boolean pos = false;
	boolean pos1[] = new boolean[20];
	SinCos sincos      = new SinCos();
	MemoryImageSource source;
	Toolkit t         = getToolkit();
	Thread            killme;
	PixelGrabber      grab;
	Dimension         offDimension;
	Image             offImage;
	Image             textImage;
	Image             clouds;

	Image             layer1;
	Image             layer2;
	Image             layer3;
	Image             layer4;

	Graphics          offGraphics;
	Graphics          textGraphics;
	MediaTracker tracer = new MediaTracker(this);
	int delay;
	int picxsize, picysize, cnt1, partnr;
	Color c           = new Color(0.0f, 0.0f, 0.0f);
	Color backcolor   = new Color(0.0f, 0.0f, 0.2f);
	Color backcolor2  = new Color(0.0f, 0.5f, 1.0f);
	Color backcolor3  = new Color(0.0f, 0.3f, 0.9f);
	int yturn, xturn;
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
	int noise[]          = new int[3000];

	double sx[]   = new double[192];
	double sx2[]  = new double[192];
	double sy[]   = new double[192];
	double sy2[]  = new double[192];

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
	point3d mover            = new point3d(0, 0, -50);
	point3d sneck            = new point3d(0, 0, -270);
	point3d slarm            = new point3d(-60, 0, -260);
	point3d srarm            = new point3d(+60, 0, -260);
	point3d nhair1           = new point3d(0, +20, -380);
	point3d nhair2           = new point3d(0, 0, -360);
	point3d nhair3           = new point3d(0, +20, -360);
	point3d nhadder1         = new point3d(0, 0, 0);

	obj3d nausicaa[]         = new obj3d[30];	// nausicaa maximum 30 objects
	point3d origin            = new point3d(0, 0, 0);
	obj3d san[]              = new obj3d[28];	// san maximum 28 objects
	obj3d angel[]            = new obj3d[23];

	obj3d object1[]          = new obj3d[8];	// 8 objects
	obj3d shadow[]           = new obj3d[2];
	obj3d teto[]           = new obj3d[1];
	obj3d ohrmu[]           = new obj3d[1];
	PL poly_hullxs[]         = new PL[4000];
	PL poly_hullxe[]         = new PL[4000];
	POLY3_2 p1               = new POLY3_2();

	AudioClip music;

	int dotProduct(point3d A, point3d B) {
		return (A.rotoX * B.rotoX) + (A.rotoY * B.rotoY) + (A.rotoZ * B.rotoZ);
	}

  // brightness: 64 - 255 
	public int Rand1(int myav, int zufrange) {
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

		for (s = 256; s > 1; s /= 2) {

			s2 = s / 2;

			// random range
			ra = s * n + roughness;

			for (x = 0; x < 256; x += s) {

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

					av = (av1 + av2 + av3 + av4) / 4;

					// setting (x+(s/2),y+(s/2))
					field[(s2x << 8) + s2y] = Rand1(av, ra);
					// setting (x+(s/2),y)
					if (x == 0) {
						field[(s2x << 8) + y] = Rand1((av1 + av2) / 2, ra);
					}

					// setting (x,y+(s/2))
					if (y == 0) {
						field[(x << 8) + s2y] = Rand1((av1 + av3) / 2, ra);
					}

					// setting (x+s,y+(s/2))
					field[(xs << 8) + s2y] = Rand1((av2 + av4) / 2, ra);
					// setting (x+(s/2),y+s)
					field[(s2x << 8) + ys] = Rand1((av3 + av4) / 2, ra);

				}	// for y
			}	// for x
		}	// for s
		return field;
	}

	// thick line drawn into the pixel buffer, each step sets a 3x3 block
	public void line(int x1, int y1, int x2, int y2, int r, int g, int b) {
		int x, y, dx, dy, i, error, neincr;

		dx = x2 - x1;
		dy = y2 - y1;

		if (dx < 0) {
			dx *= -1;
		}

		if (dy <= 0) {
			dy *= -1;
		}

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

		neincr = (dy - dx) * 2;
		x = x1;
		y = y1;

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

}
