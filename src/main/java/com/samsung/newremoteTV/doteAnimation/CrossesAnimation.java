/*
 * Defines three plus-shaped crosses on one row, centred two, eight and fourteen tiles to the right
 * of (x0, y0), each with arms two tiles long. The crosses use the same values, each shifted three
 * steps later than the one before, so they light up in turn from left to right.
 */
package com.samsung.newremoteTV.doteAnimation;

public class CrossesAnimation extends TileAnimation {

	public CrossesAnimation(int x0, int y0, TileAnimationView view) {
		// The 18 equals the length of the longest rule array below, the outer arm of the third
		// cross.
		super(x0, y0, 18, view);
		_rect.top = (int)((_y0-3)*20.0F + view.get_tilesYOffset());
		_rect.left = (int)((_x0-1)*20.0F + view.get_tilesXOffset());
		_rect.bottom = (int)((_y0+3)*20.0F + view.get_tilesYOffset());
		// The rectangle spans from one tile left of x0 to 18 tiles right, and three rows above and
		// below, enclosing the offsets 0 to 16 and -2 to 2 that the arms use.
		_rect.right = (int)((_x0+18)*20.0F + view.get_tilesXOffset());
		generateRulesOfAnimation();
	}

	@Override
	public void generateRulesOfAnimation() {
		// centres of three crosses, lit one after another to the right
		setTileRules(2, 0, new short[] { 255, 253, 249, 240, 228, 212, 190, 160, 117, 0 });
		setTileRules(8, 0, new short[] { 0, 0, 0, 255, 253, 249, 240, 228, 212, 190, 160, 117, 0 });
		setTileRules(14, 0, new short[] { 0, 0, 0, 0, 0, 0, 255, 253, 249, 240, 228, 212, 190, 160, 117, 0 });

		// arms of each cross: left/right and above/below (-1, +1) the centre
		for(int i = -1; i != 3; i += 2){
			setTileRules(2 + i, 0, new short[] { 48, 240, 238, 233, 224, 212, 196, 174, 144, 99, 0 });
			setTileRules(2 + i * 2, 0, new short[] { 0, 85, 212, 209, 204, 196, 185, 170, 149, 121, 76, 0 });
			setTileRules(2, i, new short[] { 48, 240, 238, 233, 224, 212, 196, 174, 144, 99, 0 });
			setTileRules(2, i * 2, new short[] { 0, 85, 212, 209, 204, 196, 185, 170, 149, 121, 76, 0 });

			setTileRules(8 + i, 0, new short[] { 0, 0, 0, 48, 240, 238, 233, 224, 212, 196, 174, 144, 99, 0 });
			setTileRules(8 + i * 2, 0, new short[] { 0, 0, 0, 0, 85, 212, 209, 204, 196, 185, 170, 149, 121, 76, 0 });
			setTileRules(8, i, new short[] { 0, 0, 0, 48, 240, 238, 233, 224, 212, 196, 174, 144, 99, 0 });
			setTileRules(8, i * 2, new short[] { 0, 0, 0, 0, 85, 212, 209, 204, 196, 185, 170, 149, 121, 76, 0 });

			setTileRules(14 + i, 0, new short[] { 0, 0, 0, 0, 0, 0, 48, 240, 238, 233, 224, 212, 196, 174, 144, 99, 0 });
			setTileRules(14 + i * 2, 0, new short[] { 0, 0, 0, 0, 0, 0, 0, 85, 212, 209, 204, 196, 185, 170, 149, 121, 76, 0 });
			setTileRules(14, i, new short[] { 0, 0, 0, 0, 0, 0, 48, 240, 238, 233, 224, 212, 196, 174, 144, 99, 0 });
			setTileRules(14, i * 2, new short[] { 0, 0, 0, 0, 0, 0, 0, 85, 212, 209, 204, 196, 185, 170, 149, 121, 76, 0 });
		}
	}

}
