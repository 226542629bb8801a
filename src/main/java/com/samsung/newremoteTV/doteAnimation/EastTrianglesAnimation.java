/*
 * Defines four overlapping triangles pointing east, with bases eleven tiles tall at columns 0, 3,
 * 6 and 9 relative to (x0, y0). Each triangle narrows by one row on each side per column, and the
 * last one tapers to a point at column 14. Tiles of the first triangle start lighting at step 0
 * and those of the next ones at steps 1, 3 and 4, so the pattern sweeps to the right. A tile
 * inside two triangles takes the values of the earlier one, which is why most columns mix arrays
 * of two waves.
 */
package com.samsung.newremoteTV.doteAnimation;

public class EastTrianglesAnimation extends TileAnimation {

	public EastTrianglesAnimation(int x0, int y0, TileAnimationView view) {
		// The 19 equals the length of the longest rule array, the tip tile at column 14.
		super(x0, y0, 19, view);
		// Six rows above and below, and from one tile left of x0 to 16 tiles right, enclosing the
		// offsets -5 to 5 and 0 to 14 set below.
		_rect.top = (int)((_y0-6)*20.0F + view.get_tilesYOffset());
		_rect.left = (int)((_x0-1)*20.0F + view.get_tilesXOffset());
		_rect.bottom = (int)((_y0+6)*20.0F + view.get_tilesYOffset());
		_rect.right = (int)((_x0+16)*20.0F + view.get_tilesXOffset());
		generateRulesOfAnimation();
	}

	@Override
	public void generateRulesOfAnimation() {
		// Centre row, from the tip back to the base; the leading zeros show the wave: four at
		// columns 12 to 14, three at 9 to 11, one at 6 to 8, none at 0 to 5.
		setTileRules(14, 0, new short[] { 0, 0, 0, 0, 123, 244, 254, 248, 238, 227, 214, 199, 182, 163, 142, 119,  93,  60,   0 });
		setTileRules(13, 0, new short[] { 0, 0, 0, 0, 123, 244, 235, 187, 174, 167, 155, 143, 128, 112,  94,  70,  38,   0 });
		setTileRules(12, 0, new short[] { 0, 0, 0, 0, 123, 244, 235, 187, 174, 165, 153, 138, 121, 102,  79,  49,   0 });
		setTileRules(11, 0, new short[] { 0, 0, 0, 181, 255, 255, 254, 249, 245, 238, 229, 216, 199, 176, 143,  91,  42,   0 });
		setTileRules(10, 0, new short[] { 0, 0, 0, 181, 254, 253, 249, 233, 225, 215, 201, 182, 155, 116,  59,  16,   0 });
		setTileRules(9, 0, new short[] { 0, 0, 0, 181, 254, 253, 249, 233, 224, 214, 198, 174, 141,  91,  33,   0 });
		setTileRules(8, 0, new short[] { 0, 92, 230, 255, 255, 253, 247, 242, 235, 224, 210, 191, 164, 126,  67,  17,   0 });
		setTileRules(7, 0, new short[] { 0, 92, 230, 252, 255, 243, 229, 222, 211, 194, 172, 141,  95,  45,   0 });
		setTileRules(6, 0, new short[] { 0, 92, 230, 252, 255, 242, 229, 221, 208, 189, 162, 124,  56,   0 });
		setTileRules(5, 0, new short[] { 154, 254, 255, 255, 251, 245, 240, 231, 219, 203, 161, 105,  51,   0 });
		setTileRules(4, 0, new short[] { 154, 254, 252, 252, 236, 227, 218, 205, 186, 160, 125,  65,  28,   0 });
		setTileRules(3, 0, new short[] { 154, 254, 252, 252, 235, 226, 216, 201, 179, 148, 103,  42,   0 });
		setTileRules(2, 0, new short[] { 154, 254, 224, 181, 172, 159, 146, 129, 108,  84,  53,   0 });
		setTileRules(1, 0, new short[] { 154, 254, 224, 181, 171, 157, 135, 110,  78,  38,   0 });
		setTileRules(0, 0, new short[] { 154, 254, 224, 181, 171, 153, 131, 102,  67,  18,   0 });


		// same rules for the rows above (-1) and below (+1) the centre row
		for(int side = -1; side != 3; side += 2){
			setTileRules(0, side*5, new short[] { 154, 254, 224, 181, 150,  75,   0 });
			setTileRules(0, side*4, new short[] { 154, 254, 224, 181, 160, 110,  39,   0 });
			setTileRules(0, side*3, new short[] { 154, 254, 224, 181, 165, 129,  80,   9,   0 });
			setTileRules(0, side*2, new short[] { 154, 254, 224, 181, 167, 141, 104,  57,   0 });
			setTileRules(0, side  , new short[] { 154, 254, 224, 181, 169, 148, 120,  84, 38,   0 });

			setTileRules(1, side*4, new short[] { 154, 254, 224, 181, 163, 121,  62,   0 });
			setTileRules(1, side*3, new short[] { 154, 254, 224, 181, 166, 136,  93,  37,   0 });
			setTileRules(1, side*2, new short[] { 154, 254, 224, 181, 168, 145, 113,  72,  14,   0 });
			setTileRules(1, side  , new short[] { 154, 254, 224, 181, 170, 152, 127,  94,  54,   0 });
			
			setTileRules(2, side*3, new short[] { 154, 254, 224, 181, 170, 151, 126,  94, 54,   0 });
			setTileRules(2, side*2, new short[] { 154, 254, 224, 181, 171, 155, 135, 109, 78, 38,   0 });
			setTileRules(2, side  , new short[] { 154, 254, 224, 181, 172, 159, 141, 122, 95, 65, 22,   0 });

			// Column 3 mixes two triangles: rows within two of the centre belong to the first (|y|
			// <= 5 - 3) and start with 154 at step 0, while rows 3 to 5 belong to the second and
			// start with 92 at step 1.
			setTileRules(3, side*5, new short[] { 0, 92, 227, 243, 194, 170, 109, 10,   0 });
			setTileRules(3, side*4, new short[] { 0, 92, 227, 243, 195, 172, 133,  70,   0 });
			setTileRules(3, side*3, new short[] { 0, 92, 227, 243, 196, 174, 145, 103,  42,   0 });
			setTileRules(3, side*2, new short[] { 154, 254, 252, 252, 225, 209, 184, 144,  79, 22,   0 });
			setTileRules(3, side  , new short[] { 154, 254, 252, 252, 226, 214, 194, 165, 123, 53,   0 });
			
			// At column 4 the first triangle covers only row one above and below (|y| <= 5 - 4),
			// so rows 2 to 4 take the second wave.
			setTileRules(4, side*4, new short[] { 0, 92, 227, 243, 194, 173, 140, 88, 15,   0 });
			setTileRules(4, side*3, new short[] { 0, 92, 227, 243, 194, 174, 150, 113, 62,   0 });
			setTileRules(4, side*2, new short[] { 0, 92, 227, 243, 194, 175, 156, 128, 89, 41,   0 });
			setTileRules(4, side  , new short[] { 154, 254, 252, 252, 235, 226, 216, 199, 175, 142, 90, 42,   0 });
			
			setTileRules(5, side*3, new short[] { 0, 92, 227, 243, 194, 175, 160, 138, 107, 71, 22,   0 });
			setTileRules(5, side*2, new short[] { 0, 92, 227, 243, 194, 175, 162, 144, 120, 91, 56,   0 });
			setTileRules(5, side  , new short[] { 0, 92, 227, 243, 194, 176, 164, 149, 129, 106, 78, 42,   0 });

			// Column 6 is the base of the third triangle: rows 3 to 5 start at step 3 with 181,
			// while rows 1 and 2 still belong to the second triangle.
			setTileRules(6, side*5, new short[] { 0, 0, 0, 181, 254, 214, 179, 138, 56,   0 });
			setTileRules(6, side*4, new short[] { 0, 0, 0, 181, 254, 214, 179, 152, 98, 21,   0 });
			setTileRules(6, side*3, new short[] { 0, 0, 0, 181, 254, 214, 179, 159, 123, 68,   0 });
			setTileRules(6, side*2, new short[] { 0, 254, 230, 252, 255, 242, 229, 217, 195, 162, 109, 42,   0 });
			setTileRules(6, side*1, new short[] { 0, 92, 230, 252, 255, 242, 229, 220, 203, 178, 142, 86, 28,   0 });
			
			setTileRules(7, side*4, new short[] { 0, 0, 0, 181, 254, 214, 179, 156, 111, 48,   0 });
			setTileRules(7, side*3, new short[] { 0, 0, 0, 181, 254, 214, 179, 161, 128, 83, 23,   0 });
			setTileRules(7, side*2, new short[] { 0, 0, 0, 181, 254, 214, 179, 165, 139, 105, 62,   0 });
			setTileRules(7, side*1, new short[] { 0, 92, 230, 252, 255, 242, 229, 220, 207, 186, 157, 114,  56,   0 });
			
			setTileRules(8, side*3, new short[] { 0, 0, 0, 181, 254, 214, 179, 167, 147, 120, 87, 45,   0 });
			setTileRules(8, side*2, new short[] { 0, 0, 0, 181, 254, 214, 179, 168, 153, 130, 104, 71, 28,   0 });
			setTileRules(8, side  , new short[] { 0, 0, 0, 181, 254, 214, 179, 169, 155, 137, 116, 91, 58,   0 });
			
			// Column 9 starts the fourth triangle (123 at step 4) for rows 3 to 5; rows 1 and 2
			// stay in the third.
			setTileRules(9, side*5, new short[] { 0, 0, 0, 0, 123, 244, 235, 187, 161, 93,   0 });
			setTileRules(9, side*4, new short[] { 0, 0, 0, 0, 123, 244, 235, 187, 167, 123, 55,   0 });
			setTileRules(9, side*3, new short[] { 0, 0, 0, 0, 123, 244, 235, 187, 170, 138, 91, 28,   0 });
			setTileRules(9, side*2, new short[] { 0, 0, 0, 181, 254, 253, 249, 233, 222, 205, 178, 133, 58,   0 });
			setTileRules(9, side  , new short[] { 0, 0, 0, 181, 254, 253, 249, 233, 223, 210, 189, 158, 111, 48,   0 });
			
			setTileRules(10, side*4, new short[] { 0, 0, 0, 0, 123, 244, 235, 187, 168, 131, 76,   0 });
			setTileRules(10, side*3, new short[] { 0, 0, 0, 0, 123, 244, 235, 187, 171, 143, 103, 50,   0 });
			setTileRules(10, side*2, new short[] { 0, 0, 0, 0, 123, 244, 235, 187, 173, 151, 120, 81, 29,   0 });
			setTileRules(10, side  , new short[] { 0, 0, 0, 181, 254, 253, 249, 233, 224, 213, 195, 170, 133, 71, 33,   0 });
			
			setTileRules(11, side*3, new short[] { 0, 0, 0, 0, 123, 244, 235, 187, 173, 156, 131, 101, 63,   0 });
			setTileRules(11, side*2, new short[] { 0, 0, 0, 0, 123, 244, 235, 187, 173, 160, 139, 115, 85, 48,   0 });
			setTileRules(11, side  , new short[] { 0, 0, 0, 0, 123, 244, 235, 187, 174, 164, 145, 125, 101, 72, 33,   0 });
			
			// Columns 12 and 13 lie only in the fourth triangle, which narrows to two rows and
			// then one row on each side before its tip at column 14.
			setTileRules(12, side*2, new short[] { 0, 0, 0, 0, 123, 244, 235, 187, 174, 162, 145, 125, 101, 72, 33,   0 });
			setTileRules(12, side  , new short[] { 0, 0, 0, 0, 123, 244, 235, 187, 174, 163, 149, 132, 113, 89, 60, 15,   0 });
			
			setTileRules(13, side  , new short[] { 0, 0, 0, 0, 123, 244, 235, 187, 174, 165, 153, 138, 122, 102, 80, 50,   0 });
		}
		
	}

}
