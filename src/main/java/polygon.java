/**
 * Holds one triangle as references to three points, a face normal and a colour. localRotate turns
 * the corners and the normal, and translate moves only the corners. A point shared by several
 * polygons moves once for each polygon translated.
 */
class polygon
{
point3d p1, p2, p3;
point3d normal = new point3d(0, 0, 0);	// face normal, set by obj3d.setGNormals
int red, green, blue;
int color;				// base brightness Shade_poly adds to the light

public polygon(point3d a, point3d b, point3d c, int r, int g, int bl)
	{
	p1 = a;
	p2 = b;
	p3 = c;
	red = r;
	green = g;
	blue = bl;
	}

public void localRotate(int dx, int dy, int dz, SinCos sincos)
	{
	p1.localRotate(dx, dy, dz, sincos);
	p2.localRotate(dx, dy, dz, sincos);
	p3.localRotate(dx, dy, dz, sincos);
	normal.localRotate(dx, dy, dz, sincos);
	}

public void translate(int dx, int dy, int dz)
	{
	p1.translate(dx, dy, dz);
	p2.translate(dx, dy, dz);
	p3.translate(dx, dy, dz);
	}

}
