// Stand-in for the contest host's class of the same name: only what HanoiTester uses.
package nl.moj.model;

import nl.moj.client.anim.Anim;

public class Tester {
	
	/**
	 * A set of numbered tests that the host runs one by one, with an animation each.
	 */
	public interface AnimatedTestable {
		int getTestCount();
		String getTestName(int nr);
		String getTestDescription(int nr);
		boolean performTest(int nr) throws Throwable;
		boolean performTest(int nr, Anim[] a) throws Throwable;
	}
}
