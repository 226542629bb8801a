/*
 * Defines a circular ripple on the tile grid around a touched tile (x0, y0). The constructor sizes
 * the redraw rectangle to six tiles around the centre and then fills the rules.
 * generateRulesOfAnimation gives each tile offset up to five tiles away an array of values. Tiles
 * farther from the centre begin with more zeros, so the ring reaches them later and fainter.
 */
package com.samsung.newremoteTV.doteAnimation;

public class CircleAnimation extends TileAnimation {

	public CircleAnimation(int x0, int y0, TileAnimationView view) {
		// The 15 equals the length of the longest rule array below, the one used for the tiles
		// five tiles from the centre.
		super(x0, y0, 15, view);
		// The 20.0F factor turns tile units into view units, and the view's tile offsets shift the
		// result; for example x0 = 10 with an X offset of -6 gives left (10-6)*20-6 = 74 and right
		// (10+6)*20-6 = 314.
		_rect.top = (int)((_y0-6)*20.0F + view.get_tilesYOffset());
		_rect.left = (int)((_x0-6)*20.0F + view.get_tilesXOffset());
		_rect.bottom = (int)((_y0+6)*20.0F + view.get_tilesYOffset());
		_rect.right = (int)((_x0+6)*20.0F + view.get_tilesXOffset());
		generateRulesOfAnimation();
	}

	@Override
	public void generateRulesOfAnimation() {
		// ring spreading from the touched tile, dimmer as it grows
		setTileRules(0, 0, new short[] { 255, 252, 244, 230, 209, 178, 131, 0 });

		// tiles on the axes, on both sides (-1, +1) of the centre
		for(int i = -1; i != 3; i += 2){
			setTileRules(i, 0, new short[] { 0, 191, 254, 247, 234, 215, 187, 145, 68, 0 });
			setTileRules(0, i, new short[] { 0, 191, 254, 247, 234, 215, 187, 145, 68, 0 });
			setTileRules(i * 2, 0, new short[] { 0, 0, 114, 228, 224, 214, 198, 175, 142, 85, 0 });
			setTileRules(0, i * 2, new short[] { 0, 0, 114, 228, 224, 214, 198, 175, 142, 85, 0 });
			setTileRules(i * 3, 0, new short[] { 0, 0, 0, 51, 203, 200, 192, 180, 161, 134, 91, 0 });
			setTileRules(0, i * 3, new short[] { 0, 0, 0, 51, 203, 200, 192, 180, 161, 134, 91, 0 });
			setTileRules(i * 4, 0, new short[] { 0, 0, 0, 0, 0, 177, 175, 170, 160, 145, 124, 91, 0 });
			setTileRules(0, i * 4, new short[] { 0, 0, 0, 0, 0, 177, 175, 170, 160, 145, 124, 91, 0 });
			// (5, 0) here and (3, 4) in the quadrant loop get the same array, since both lie five
			// tiles from the centre (3*3 + 4*4 = 25).
			setTileRules(i * 5, 0, new short[] { 0, 0, 0, 0, 0, 0, 113, 150, 146, 139, 128, 111, 86, 40, 0 });
			setTileRules(0, i * 5, new short[] { 0, 0, 0, 0, 0, 0, 113, 150, 146, 139, 128, 111, 86, 40, 0 });
		}

		// the four quadrants
		for(int i = -1; i != 3; i += 2){
			for(int j = -1; j != 3; j += 2){
				setTileRules(i, j, new short[] { 0, 57, 244, 240, 231, 217, 195, 162, 111, 0 });
				setTileRules(i, j * 2, new short[] { 0, 0, 46, 223, 220, 212, 198, 178, 149, 103, 0 });
				setTileRules(i * 2, j, new short[] { 0, 0, 46, 223, 220, 212, 198, 178, 149, 103, 0 });
				setTileRules(i * 2, j * 2, new short[] { 0, 0, 0, 96, 207, 203, 194, 180, 160, 130, 80, 0 });
				setTileRules(i, j * 3, new short[] { 0, 0, 0, 9, 199, 197, 190, 179, 162, 138, 100, 0 });
				setTileRules(i * 3, j, new short[] { 0, 0, 0, 9, 199, 197, 190, 179, 162, 138, 100, 0 });
				setTileRules(i * 2, j * 3, new short[] { 0, 0, 0, 0, 92, 187, 183, 175, 162, 144, 116, 70, 0 });
				setTileRules(i * 3, j * 2, new short[] { 0, 0, 0, 0, 92, 187, 183, 175, 162, 144, 116, 70, 0 });
				setTileRules(i, j * 4, new short[] { 0, 0, 0, 0, 0, 147, 173, 168, 159, 145, 125, 96, 36, 0 });
				setTileRules(i * 4, j, new short[] { 0, 0, 0, 0, 0, 147, 173, 168, 159, 145, 125, 96, 36, 0 });
				setTileRules(i * 3, j * 3, new short[] { 0, 0, 0, 0, 0, 119, 170, 166, 158, 145, 127, 99, 50, 0 });
				setTileRules(i * 2, j * 4, new short[] { 0, 0, 0, 0, 0, 68, 164, 161, 155, 144, 128, 105, 66, 0 });
				setTileRules(i * 4, j * 2, new short[] { 0, 0, 0, 0, 0, 68, 164, 161, 155, 144, 128, 105, 66, 0 });
				setTileRules(i * 3, j * 4, new short[] { 0, 0, 0, 0, 0, 0, 113, 150, 146, 139, 128, 111, 86, 40, 0 });
				setTileRules(i * 4, j * 3, new short[] { 0, 0, 0, 0, 0, 0, 113, 150, 146, 139, 128, 111, 86, 40, 0 });
			}
		}
	}

}
