import java.applet.Applet;

public class Legends extends Applet implements Runnable {
	int x;

	int[] pix;
	int[] zbuffer;

	int[] tex;

	int picxsize;
	int picysize;

	PL[] poly_hullxs = new PL[4000];

	PL[] poly_hullxe = new PL[4000];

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
		int incx = 0;
		int incz = 0;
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
		int dx;
		int dy;
		int c0;
		int c2;
		int[] sl = new int[3];

		// This arrangement stores the vertices in y order
		sl[2] = 2;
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
				incz = (dx << 8) / dy;
				if (poly.y[1] > poly.y[0])
					incx = 1;
				else
					incx = -1;
				// The horizontal stepping value is the width of polygon
				// divided by the height.
				xe = poly.x[0] << 8;
				mapdx = (mapx1 - mapx0 << 8) / dy;
				mapdy = (mapy1 - mapy0 << 8) / dy;
				mapdz = (mapz1 - mapz0 << 8) / dy;
				yy = poly.y[0];
				while (yy != poly.y[1]) {
					yy += incx;
					xe += incz;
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
				incz = (dx << 8) / dy;
				if (poly.y[1] > poly.y[0])
					incx = 1;
				else
					incx = -1;
				// The horizontal stepping value is the width of polygon
				// divided by the height.
				spos = poly.x[0] << 8;
				mapdx = (mapx1 - mapx0 << 8) / dy;
				mapdy = (mapy1 - mapy0 << 8) / dy;
				mapdz = (mapz1 - mapz0 << 8) / dy;
				yy = poly.y[0];
				while (yy != poly.y[1]) {
					yy += incx;
					spos += incz;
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
				incz = (dx << 8) / dy;
				if (poly.y[2] > poly.y[1])
					incx = 1;
				else
					incx = -1;
				// The horizontal stepping value is the width of polygon
				// divided by the height.
				xe = poly.x[1] << 8;
				mapdx = (mapx2 - mapx1 << 8) / dy;
				mapdy = (mapy2 - mapy1 << 8) / dy;
				mapdz = (mapz2 - mapz1 << 8) / dy;
				yy = poly.y[1];
				while (yy != poly.y[2]) {
					yy += incx;
					xe += incz;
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
				incz = (dx << 8) / dy;
				if (poly.y[2] > poly.y[1])
					incx = 1;
				else
					incx = -1;
				// The horizontal stepping value is the width of polygon
				// divided by the height.
				spos = poly.x[1] << 8;
				mapdx = (mapx2 - mapx1 << 8) / dy;
				mapdy = (mapy2 - mapy1 << 8) / dy;
				mapdz = (mapz2 - mapz1 << 8) / dy;
				yy = poly.y[1];
				while (yy != poly.y[2]) {
					yy += incx;
					spos += incz;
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
				incz = (dx << 8) / dy;
				if (poly.y[0] > poly.y[2])
					incx = 1;
				else
					incx = -1;
				// The horizontal stepping value is the width of polygon
				// divided by the height.
				xe = poly.x[2] << 8;
				mapdx = (mapx0 - mapx2 << 8) / dy;
				mapdy = (mapy0 - mapy2 << 8) / dy;
				mapdz = (mapz0 - mapz2 << 8) / dy;
				yy = poly.y[2];
				while (yy != poly.y[0]) {
					yy += incx;
					xe += incz;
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
				incz = (dx << 8) / dy;
				if (poly.y[0] > poly.y[2])
					incx = 1;
				else
					incx = -1;
				// The horizontal stepping value is the width of polygon
				// divided by the height.
				spos = poly.x[2] << 8;
				mapdx = (mapx0 - mapx2 << 8) / dy;
				mapdy = (mapy0 - mapy2 << 8) / dy;
				mapdz = (mapz0 - mapz2 << 8) / dy;
				yy = poly.y[2];
				while (yy != poly.y[0]) {
					yy += incx;
					spos += incz;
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
		for (i = c0; i <= c2; ++i) {
			if (i > 0 && i < picysize + 100) {
				jj = i * picxsize;
				mapzl = poly_hullxs[i + 200].mapx + 127 << 8;
				mapzr = poly_hullxs[i + 200].mapy + 127 << 8;
				mapyl = poly_hullxs[i + 200].mapz + 127 << 8;
				ll = poly_hullxe[i + 200].x
						- poly_hullxs[i + 200].x;
				if (ll > 0) {
					mapxr = (poly_hullxe[i + 200].mapx - poly_hullxs[i + 200].mapx << 8)
							/ ll;
					mapxl = (poly_hullxe[i + 200].mapy - poly_hullxs[i + 200].mapy << 8)
							/ ll;
					mapyr = (poly_hullxe[i + 200].mapz - poly_hullxs[i + 200].mapz << 8)
							/ ll;
				} else {
					mapxl = 0;
					mapxr = 0;
					mapyr = 0;
				}
				for (kk = poly_hullxs[i + 200].x; kk <= poly_hullxe[i + 200].x; ++kk) {
					// Inline zbuffer check here...
					if (kk > 0 && kk < picxsize && i > 0
							&& i < picysize) {
						g = kk + jj;
						if (mapyl >> 16 < zbuffer[g]) {
							int r = (tex[(mapzl >> 16)
									+ (mapzr >> 16) * 384] >> 16)
									& 255;
							int gg = (tex[(mapzl >> 16)
									+ (mapzr >> 16) * 384] >> 8)
									& 255;
							int b = (tex[(mapzl >> 16)
									+ (mapzr >> 16) * 384]) & 255;
							// Calculate & set light source texture
							int r2 = r - ((100 - kk) * (100 - kk) >> 3)
									+ light;
							int g2 = gg - ((100 - kk) * (100 - kk) >> 3)
									+ light;
							int b2 = b - ((100 - kk) * (100 - kk) >> 3)
									+ light;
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
							zbuffer[g] = mapyl >> 16;
						}
					}
					// zbuffer check ends here
					mapzl += mapxr;
					mapzr += mapxl;
					mapyl += mapyr;
				}
			}
		}
	}

}
