/**
 * Models a 3D segment as point1 plus t times the direction (i,j,k), so t=0 gives point1 and t=1
 * gives point2; calcVectors must rerun whenever the endpoints move, as localRotate does after
 * rotating both.
 */
class line3d
{
point3d point1, point2;
int color;
/**
 * Set to 0 when the endpoints are the caller's point objects, and 1 when they are built here.
 */
int flag;
int i, j, k;

public line3d( point3d z1, point3d z2, int col1 ) 
                     {
		     point1 = z1;
		     point2 = z2;
		     calcVectors();
		     color = col1;
		     flag = 0;
                     }

public line3d( int x1, int y1, int z1, int x2, int y2, int z2, int col2 ) 
                     {
		     point1 = new point3d(x1,y1,z1);
		     point2 = new point3d(x2,y2,z2);
		     calcVectors();
		     color = col2;
		     flag = 1;
                     }


public void calcVectors()
                     {
                     i = point2.x3d-point1.x3d;
                     j = point2.y3d-point1.y3d;
                     k = point2.z3d-point1.z3d;
                     }

/**
 * The cast truncates toward zero, so point1.x3d=0, i=3 and t=0.5 give 1.
 */
public int xOfT( double t ) { return (int)(point1.x3d+t*i); }

public int yOfT( double t ) { return (int)(point1.y3d+t*j); }

public int zOfT( double t ) { return (int)(point1.z3d+t*k); }

/**
 * A zero component returns t=0; for example point1.x3d=2, i=4 and x=4 give 0.5.
 */
public double tOfX( long x ) { return i!=0 ? (double)(x-point1.x3d)/i : 0; }

public double tOfY( long y ) { return j!=0 ? (double)(y-point1.y3d)/j : 0; }

public double tOfZ( long z ) { return k!=0  ? (double)(z-point1.z3d)/k : 0; }

public void localRotate( int newX, int newY, int newZ, SinCos newSinCos )
                     {
	             point1.localRotate( newX, newY, newZ, newSinCos );
		     point2.localRotate( newX, newY, newZ, newSinCos );
                     calcVectors();
		     }

}
