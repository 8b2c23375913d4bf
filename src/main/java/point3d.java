class point3d
{
int localX, localY, localZ;	// relative to its object's origin
int srcX, srcY, srcZ;		// the rest pose AroundpRotate turns from
int rotoX, rotoY, rotoZ;	// local turned by the accumulated angles
int x3d, y3d, z3d;		// roto plus the origin offset
int x2d, y2d;			// on the screen
int tx, ty;			// texture coordinates
double length;
point3d normal;

int angleX, angleY, angleZ;	// accumulated by localRotate
int turnX, turnY, turnZ;	// accumulated by AroundpRotate
int offX, offY, offZ;		// origin offset
int rx, ry, rz;			// result of turn()

public point3d(int x, int y, int z)
	{
	localX = srcX = rotoX = x3d = x;
	localY = srcY = rotoY = y3d = y;
	localZ = srcZ = rotoZ = z3d = z;
	place();
	}

public void localRotate(int dx, int dy, int dz, SinCos sincos)
	{
	// The double modulo keeps each angle in 0..359 for negative steps too, so it can index the
	// tables: 0 - 90 gives (-90 + 360) % 360 = 270.
	angleX = ((angleX + dx) % 360 + 360) % 360;
	angleY = ((angleY + dy) % 360 + 360) % 360;
	angleZ = ((angleZ + dz) % 360 + 360) % 360;
	turn(localX, localY, localZ, angleX, angleY, angleZ, sincos);
	rotoX = rx;
	rotoY = ry;
	rotoZ = rz;
	place();
	}

public void AroundpRotate(int dx, int dy, int dz, point3d pivot, SinCos sincos)
	{
	turnX = ((turnX + dx) % 360 + 360) % 360;
	turnY = ((turnY + dy) % 360 + 360) % 360;
	turnZ = ((turnZ + dz) % 360 + 360) % 360;
	// This turns from the src pose, not from local, so repeated calls do not compound; only the
	// turn angles add up until ResetTurn2 zeroes them.
	turn(srcX - pivot.localX, srcY - pivot.localY, srcZ - pivot.localZ, turnX, turnY, turnZ, sincos);
	localX = pivot.localX + rx;
	localY = pivot.localY + ry;
	localZ = pivot.localZ + rz;
	// A zero step re-applies the accumulated local angles to the new local point and places it
	// again.
	localRotate(0, 0, 0, sincos);
	}

public void ResetTurn2()
	{
	turnX = turnY = turnZ = 0;
	}

public void translate(int dx, int dy, int dz)
	{
	offX += dx;
	offY += dy;
	offZ += dz;
	place();
	}

public void calcLength()
	{
	length = Math.sqrt((double) rotoX * rotoX + (double) rotoY * rotoY + (double) rotoZ * rotoZ);
	}

public void setTexCords(int x, int y)
	{
	tx = x;
	ty = y;
	}

// turns (x,y,z) about x, then y, then z
void turn(int x, int y, int z, int ax, int ay, int az, SinCos sincos)
	{
	// Every product is shifted down 14 bits, so the table entries act as fractions of 16384; a
	// coordinate past about 131071 would overflow the int product.
	int t = (y * sincos.cos[ax] - z * sincos.sin[ax]) >> 14;
	z = (y * sincos.sin[ax] + z * sincos.cos[ax]) >> 14;
	y = t;
	t = (x * sincos.cos[ay] + z * sincos.sin[ay]) >> 14;
	z = (z * sincos.cos[ay] - x * sincos.sin[ay]) >> 14;
	x = t;
	rx = (x * sincos.cos[az] - y * sincos.sin[az]) >> 14;
	ry = (x * sincos.sin[az] + y * sincos.cos[az]) >> 14;
	rz = z;
	}

// world from roto and offset, then the perspective onto the 200x167 frame
// of the 3D parts (its centre is the centre of the 240x200 frame it is shown in)
void place()
	{
	x3d = rotoX + offX;
	y3d = rotoY + offY;
	z3d = rotoZ + offZ;
	// A point at or behind the eye gets -10000, off every frame, and this also avoids dividing by
	// zero.
	if (z3d > 0)
		{
		// For (200,100,2048): 200 << 10 is 204800, divided by 2048 gives 100, so x2d is 200; y2d
		// is 83 + 50 = 133.
		x2d = 100 + (x3d << 10) / z3d;
		y2d = 83 + (y3d << 10) / z3d;
		}
	else
		{
		x2d = -10000;
		y2d = -10000;
		}
	}

}
