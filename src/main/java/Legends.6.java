import java.applet.Applet;

public class Legends extends Applet implements Runnable
{
        int i1;
        int x;
        int pix[];
        int dispic[];
        viewPoint camera = new viewPoint(1);
        int picxsize;
        int picysize;
        PL poly_hullxs[] = new PL[4000];
        PL poly_hullxe[] = new PL[4000];

        void zpoly3(POLY3_2 poly, int type, int zoff, int gap) {
            int rs[] = new int[3];
            int sidemap = 0;
            // sort the vertex indices by ascending y
            rs[2] = 2;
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
                if (y > 0 && y < picysize + 100) {
                    int row = y * picxsize;
                    if (poly_hullxe[y + 200].x - poly_hullxs[y + 200].x <= 0) {
                        int lx = 0;
                        int rx = 0;
                    }
                    for (int x = poly_hullxs[y + 200].x; x <= poly_hullxe[y + 200].x; ++x) {
                        if (x > 0 && x < picxsize && y > 0 && y < picysize) {
                            if (type == 0) {
                                dispic[x + row] = 255;
                            }
                            else {
                                pix[x + row] = -16777216;
                            }
                        }
                    }
                }
            }
        }

        public void Shade_poly(polygon poly) {

            int i = 0;
            int j = 0;
            int k = 0;
            POLY3_2 polys = new POLY3_2();
            polys.x[0] = poly.p1.x2d;
            polys.y[0] = poly.p1.y2d;
            polys.x[1] = poly.p2.x2d;
            polys.y[1] = poly.p2.y2d;
            polys.x[2] = poly.p3.x2d;
            polys.y[2] = poly.p3.y2d;
            int total = 0;
            for (int t = 0; t < 3; ++t) {
                if (polys.x[t] < 0 || polys.x[t] > picxsize || polys.y[t] < 0 || polys.y[t] > picysize) {
                    ++total;
                }
            }
            if (total >= 3) {
                return;
            }
            int i1 = 0;
            int i2 = 0;
            int i3 = 0;
            poly.p1.normal.calcLength();
            poly.p2.normal.calcLength();
            poly.p3.normal.calcLength();
            double norm1 = 1. + poly.p1.normal.length;
            double norm2 = 1. + poly.p2.normal.length;
            double norm3 = 1. + poly.p3.normal.length;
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
            if (i > 255) {
                i = 255;
            }
            if (j > 255) {
                j = 255;
            }
            if (k > 255) {
                k = 255;
            }

            gzpoly3(polys, poly.color + i, poly.p1.z3d, poly.color + j, poly.p2.z3d, poly.color + k, poly.p3.z3d, poly.red, poly.green, poly.blue);
        }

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
            if (total < 3) {
                zpoly3(polys, 1, 0, 0);
            }
        }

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
                if (type == 0) {
                    texpoly3(polys, poly.p1.tx, poly.p1.ty, poly.p1.z3d, poly.p2.tx, poly.p2.ty, poly.p2.z3d, poly.p3.tx, poly.p3.ty, poly.p3.z3d, texture);
                }
                else {
                    mappoly3(polys, poly.p1.tx, poly.p1.ty, poly.p1.z3d, poly.p2.tx, poly.p2.ty, poly.p2.z3d, poly.p3.tx, poly.p3.ty, poly.p3.z3d, texture);
                }
            }
        }
}
