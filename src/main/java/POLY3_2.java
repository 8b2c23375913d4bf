// the three screen corners of a polygon
class POLY3_2
{
int x[] = new int[3];
int y[] = new int[3];
}
