import java.applet.Applet;

public class Legends extends Applet implements Runnable {
    int x;
    int[] pix;
    int[] zbuffer;
    int[] dispic;
    double[] Stab = new double[360], Ctab = new double[360];
    int picxsize, picysize;
    PL[] poly_hullxs = new PL[4000];
    PL[] poly_hullxe = new PL[4000];

    void gzpoly3(POLY3_2 p, int u0, int v0, int u1, int v1, int u2, int v2, int r, int g, int b) {
        int k, t, cc, q, px, h, x1, x2, x3, sx, dx, dy;
        int[] idx = new int[3];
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

        t = p.y[idx[0]];
        cc = p.y[idx[2]];
        x1 = (p.x[idx[1]] - p.x[idx[0]] << 16) / (p.y[idx[1]] - p.y[idx[0]] + 1);
        x2 = (p.x[idx[2]] - p.x[idx[0]] << 16) / (p.y[idx[2]] - p.y[idx[0]] + 1);
        h = 0;

        // h holds one bit per edge: clear means the edge goes into the start hull, set into the end hull
        switch (idx[0] * 3 + idx[2]) {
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

        if (x2 > x1) {
            h ^= 255;
        }

        // edge 0 -> 1
        x1 = p.x[1] - p.x[0];
        x2 = Math.abs(p.y[1] - p.y[0]);
        if ((h & 1) == 0) {
            q = p.y[0];
            if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxs[q + 200].x = p.x[0];
            px = u0 << 8;
            sx = v0 << 8;
            if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxs[q + 200].mapx = px;
            if (q + 200 > 0 && q + 200 < picysize + 200) poly_hullxs[q + 200].mapy = sx;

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

        for (q = t; q <= cc; ++q) {
            if (q > 0 && q < picysize + 100) {
                k = q * picxsize;
                px = poly_hullxs[q + 200].mapx + 127 << 8;
                sx = poly_hullxs[q + 200].mapy + 127 << 8;
                x2 = poly_hullxe[q + 200].x - poly_hullxs[q + 200].x;
                if (x2 > 0) {
                    dx = (poly_hullxe[q + 200].mapx - poly_hullxs[q + 200].mapx << 8) / x2;
                    h = (poly_hullxe[q + 200].mapy - poly_hullxs[q + 200].mapy << 8) / x2;
                } else {
                    dx = 0;
                    h = 0;
                }

                for (x3 = poly_hullxs[q + 200].x; x3 <= poly_hullxe[q + 200].x; ++x3) {
                    if (x3 >= 0 && x3 < picxsize && q >= 0 && q < picysize && (sx >> 16) < zbuffer[x3 + k]) {
                        int ic = (px >> 16);
                        if (ic > 255) ic = 255;

                        // blend the base colour half and half with the shade
                        int cr = (r >> 1) + (ic >> 1);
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

    public void Ellipse(int x, int y, int a, int b, int r, int g, int h) {
        int i, u, v;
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

    public void LCircle(int x, int y, int rad, int col) {
        int r1 = rad, r2;
        r2 = r1;
        r1 = 0;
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

}
