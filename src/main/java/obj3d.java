/**
 * Holds a triangle mesh whose points are stored after being translated by the object origin. Each
 * polygon references three of those points and records their indexes in corner, so points must be
 * added before any polygon that names them. setGNormals derives the face normals and the per-point
 * averaged normals. localRotate, AroundpRotate and ResetTurn2 pass each call to every point, to
 * its normal and to each face normal, while translate moves only the points and the origin.
 */
class obj3d
{
point3d point[];
polygon poly[];
/**
 * These are fill counts; adding more than maxPoints points or maxPolys polygons throws
 * ArrayIndexOutOfBoundsException.
 */
int numPoints, numPolys;

int originX, originY, originZ;
/**
 * Holds three entries per polygon, starting at numPolys * 3; setGNormals uses them to find which
 * point totals receive each face normal.
 */
int corner[];				// point indexes of each polygon
static point3d center = new point3d(0, 0, 0);	// normals turn about it
static SinCos sincos = new SinCos();	// for setGNormals

public obj3d(int x, int y, int z, int maxPoints, int maxPolys)
	{
	originX = x;
	originY = y;
	originZ = z;
	point = new point3d[maxPoints];
	poly = new polygon[maxPolys];
	corner = new int[maxPolys * 3];
	}

public void addLocalPoint(int x, int y, int z)
	{
	point3d p = new point3d(x, y, z);
	p.normal = new point3d(0, 0, 0);
	// The caller gives x, y and z relative to the object origin, and the point is then moved by
	// that origin.
	p.translate(originX, originY, originZ);
	point[numPoints++] = p;
	}

public void addLocalPoly(int i1, int i2, int i3, int r, int g, int b)
	{
	corner[numPolys * 3] = i1;
	corner[numPolys * 3 + 1] = i2;
	corner[numPolys * 3 + 2] = i3;
	// i1, i2 and i3 must index points that are already added, or the polygon receives null
	// corners.
	poly[numPolys++] = new polygon(point[i1], point[i2], point[i3], r, g, b);
	}

// face normals of length 256 from the local points; a point's normal is the
// average over the polygons that use it; both turn with the object from here
public void setGNormals()
	{
	// Holds four ints per point: the x, y and z totals and the count of faces that use the point.
	int sum[] = new int[numPoints * 4];
	for (int i = 0; i < numPolys; i++)
		{
		polygon p = poly[i];
		long ax = p.p2.localX - p.p1.localX, ay = p.p2.localY - p.p1.localY, az = p.p2.localZ - p.p1.localZ;
		long bx = p.p3.localX - p.p1.localX, by = p.p3.localY - p.p1.localY, bz = p.p3.localZ - p.p1.localZ;
		// This is the cross product of the edges p1→p2 and p1→p3, so corner order sets the
		// direction; for example a=(1,0,0) and b=(0,1,0) give (0,0,1), which scales to (0,0,256).
		long nx = ay * bz - az * by, ny = az * bx - ax * bz, nz = ax * by - ay * bx;
		double l = Math.sqrt((double) nx * nx + (double) ny * ny + (double) nz * nz);
		// A degenerate triangle keeps the normal (0,0,0) but is still counted in its points'
		// averages.
		if (l > 0)
			{
			nx = (long) (nx * 256 / l);
			ny = (long) (ny * 256 / l);
			nz = (long) (nz * 256 / l);
			}
		setNormal(p.normal, (int) nx, (int) ny, (int) nz, p.p1);
		for (int k = 0; k < 3; k++)
			{
			int c = corner[i * 3 + k] * 4;
			sum[c] += nx;
			sum[c + 1] += ny;
			sum[c + 2] += nz;
			sum[c + 3]++;
			}
		}
	for (int i = 0; i < numPoints; i++)
		{
		// The max of 1 keeps points that no polygon uses from dividing by zero, and they get
		// (0,0,0). Integer division truncates, so (256,0,0) plus (0,256,0) gives (128,128,0).
		int n = Math.max(1, sum[i * 4 + 3]);
		setNormal(point[i].normal, sum[i * 4] / n, sum[i * 4 + 1] / n, sum[i * 4 + 2] / n, point[i]);
		}
	}

void setNormal(point3d n, int x, int y, int z, point3d p)
	{
	n.localX = n.srcX = x;
	n.localY = n.srcY = y;
	n.localZ = n.srcZ = z;
	n.angleX = p.angleX;
	n.angleY = p.angleY;
	n.angleZ = p.angleZ;
	n.ResetTurn2();
	n.localRotate(0, 0, 0, sincos);
	}

public void localRotate(int dx, int dy, int dz, SinCos sincos)
	{
	for (int i = 0; i < numPoints; i++)
		{
		point[i].localRotate(dx, dy, dz, sincos);
		point[i].normal.localRotate(dx, dy, dz, sincos);
		}
	for (int i = 0; i < numPolys; i++) poly[i].normal.localRotate(dx, dy, dz, sincos);
	}

public void AroundpRotate(int dx, int dy, int dz, point3d pivot, SinCos sincos)
	{
	for (int i = 0; i < numPoints; i++)
		{
		point[i].AroundpRotate(dx, dy, dz, pivot, sincos);
		// Normals turn about the static center rather than the pivot, so only their direction
		// changes.
		point[i].normal.AroundpRotate(dx, dy, dz, center, sincos);
		}
	for (int i = 0; i < numPolys; i++) poly[i].normal.AroundpRotate(dx, dy, dz, center, sincos);
	}

public void translate(int dx, int dy, int dz)
	{
	originX += dx;
	originY += dy;
	originZ += dz;
	for (int i = 0; i < numPoints; i++) point[i].translate(dx, dy, dz);
	}

public void ResetTurn2()
	{
	for (int i = 0; i < numPoints; i++)
		{
		point[i].ResetTurn2();
		point[i].normal.ResetTurn2();
		}
	for (int i = 0; i < numPolys; i++) poly[i].normal.ResetTurn2();
	}

}
