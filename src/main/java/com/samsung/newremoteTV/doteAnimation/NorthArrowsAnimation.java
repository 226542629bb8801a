/*
 * Defines five stacked chevrons, each with its apex on column 0 and two arms reaching out to
 * column offsets -5 and 5 at larger row offsets. The constructor passes the position to
 * TileAnimation, registers every tile's short[] sequence, then sets the pixel rectangle. The apex
 * at row 12 opens at once, while the lower apex rows (9, 6, 3, 0) carry more leading zeros, so
 * their nonzero runs start later in the array.
 */
package com.samsung.newremoteTV.doteAnimation;

public class NorthArrowsAnimation extends TileAnimation {

    public NorthArrowsAnimation(int x, int y, TileAnimationView tileAnimation) {
        super(x, y, 20, tileAnimation);

        generateRulesOfAnimation();

        // The bounds span columns _x0 - 6 to _x0 + 6 and rows _y0 - 1 to _y0 + 18, one tile past
        // the offsets -5..5 and 0..17 used by the rules.
        _rect.top = (int) ((_y0 -1)*20.0F + tileAnimation.get_tilesYOffset());
        _rect.left = (int) ((_x0 -6)*20.0F + tileAnimation.get_tilesXOffset());
        _rect.bottom = (int) ((_y0 +18)*20.0F + tileAnimation.get_tilesYOffset());
        _rect.right = (int) ((_x0 + 6)*20.0F + tileAnimation.get_tilesXOffset());

    }

    @Override
    public void generateRulesOfAnimation() {

        // Apex tiles sit on column 0 every three rows: row 12 has no leading zeros, row 9 has one
        // and row 0 has six.
        setTileRules(0, 12, new short[] {144, 248, 235, 190, 174, 162, 150, 136, 120, 102, 81, 56, 16, 0});
        setTileRules(0, 9, new short[] {0, 70, 206, 252, 211, 179, 168, 156, 143, 128, 111, 92, 70, 40, 0});
        setTileRules(0, 6, new short[] {0, 0, 0, 89, 219, 249, 206, 177, 167, 155, 141, 126, 109, 90, 67, 36, 0});
        setTileRules(0, 3, new short[] {0, 0, 0, 0, 0, 160, 253, 229, 186, 172, 161, 148, 134, 118, 100, 79, 53, 0});
        setTileRules(0, 0, new short[] {0, 0, 0, 0, 0, 0, 88, 219, 254, 248,236, 221, 204, 184, 162, 138, 111, 80, 40, 0});

        // arrow wings, mirrored on the left (i = -1) and right (i = 1) side
        for(int i = -1; i != 3; i+=2){

            // The loop runs with i = -1 and then i = 1 to mirror each arm. Arm tile (k * i, apex +
            // k) for k = 1..5 begins with the apex's opening values, such as 144, 248, 235, 190
            // for the row-12 chevron. The outer tiles have shorter fades.
            setTileRules(5*i, 17, new short[] {144, 248, 235, 190, 166, 109, 0});
            setTileRules(4*i, 16, new short[] {144, 248, 235, 190, 166, 109, 0});
            setTileRules(3*i, 15, new short[] {144, 248, 235, 190, 171, 143, 103, 51, 0});
            setTileRules(2*i, 14, new short[] {144, 248, 235, 190, 173, 155, 131, 101, 66, 16, 0});
            setTileRules(i, 13, new short[] {144, 248, 235, 190, 173, 160, 143, 124, 101, 75, 41, 0});


            setTileRules(5*i, 14, new short[] {0, 70, 206, 252, 211, 179, 142, 68, 0});
            setTileRules(4*i, 13, new short[] {0, 70, 206, 252, 211, 179, 142, 68, 0});
            setTileRules(3*i, 12, new short[] {0, 70, 206, 252, 211, 179, 159, 125, 79, 16, 0});
            setTileRules(2*i, 11, new short[] {0, 70, 206, 252, 211, 179, 165, 144, 117, 84, 44, 0});
            setTileRules(i, 10, new short[] {0, 70, 206, 252, 211, 179, 168, 152, 134, 113, 89, 59, 16, 0});

            setTileRules(5*i, 11, new short[] {0, 0, 0, 89, 219, 249, 206, 177,134, 57, 0});
            setTileRules(4*i, 10, new short[] {0, 0, 0, 89, 219, 249, 206, 177, 134, 57, 0});
            setTileRules(3*i, 9, new short[] {0, 0, 0, 89, 219, 249, 206, 177, 155, 120, 72, 0});
            setTileRules(2*i, 8, new short[] {0, 0, 0, 89, 219, 249, 206, 177, 162, 141, 113, 80, 38, 0});
            setTileRules(i, 7, new short[] {0, 0, 0, 89, 219, 249, 206, 177, 165, 150, 132, 110, 85, 55, 0});

            setTileRules(5*i, 8, new short[] {0, 0, 0, 0, 0, 160, 253, 229, 186, 161, 100, 0});
            setTileRules(4*i, 7, new short[] {0, 0, 0, 0, 0, 160, 253, 229, 186, 161, 100, 0});
            setTileRules(3*i, 6, new short[] {0, 0, 0, 0, 0, 160, 253, 229, 186, 169, 139, 97, 43, 0});
            setTileRules(2*i, 5, new short[] {0, 0, 0, 0, 0, 160, 253, 229, 186, 171, 152, 128, 97, 61, 0});
            setTileRules(i, 4, new short[] {0, 0, 0, 0, 0, 160, 253, 229, 186, 172, 158, 141, 121, 98, 71, 36, 0});

            setTileRules(5*i, 5, new short[] {0, 0, 0, 0, 0, 0, 88, 219,249, 206, 177, 134, 57, 0});
            setTileRules(4*i, 4, new short[] {0, 0, 0, 0, 0, 0, 88, 219,249, 206, 177, 134, 57, 0});
            setTileRules(3*i, 3, new short[] {0, 0, 0, 0, 0, 0, 88, 219,253, 233, 203, 166, 122, 73, 0});
            setTileRules(2*i, 2, new short[] {0, 0, 0, 0, 0, 0, 88, 219,254, 240, 219, 193, 162, 128, 89, 41, 0});
            setTileRules(i, 1, new short[] {0, 0, 0, 0, 0, 0, 88, 219,254, 245, 229, 210, 187, 162, 133, 101, 63, 0});

            }
    }


}
