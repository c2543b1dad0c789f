// Stand-in for the contest host's class of the same name: it records the frames and what lies
// on them, and draws nothing.
package nl.moj.client.anim;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class LayeredAnim implements Anim {
	private List frames = new ArrayList();
	
	public static class ShapeResource {
		private short shape;
		private Color color;
		private short width;
		private short height;
		
		public void set( short shape, Color color, short width, short height ) {
			this.shape = shape;
			this.color = color;
			this.width = width;
			this.height = height;
		}
	}
	
	public static class AnimFrame {
		private List items = new ArrayList();
		
		public void add( ShapeResource sr, int x, int y, int layer ) {
			items.add( new Object[] { sr, new Integer( x ), new Integer( y ), new Integer( layer ) } );
		}
	}
	
	public ShapeResource createShapeResource() {
		return new ShapeResource();
	}
	
	public AnimFrame createNewFrame() {
		AnimFrame f = new AnimFrame();
		frames.add( f );
		return f;
	}
	
	public int getFrameCount() {
		return frames.size();
	}
}
