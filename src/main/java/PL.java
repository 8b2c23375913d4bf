// one scan line of a polygon hull: its x and the map values there
class PL
{
/**
 * The frame keeps 4000 start and 4000 end PL entries, one pair per scan row.
 */
int x, mapx, mapy, mapz;
}
