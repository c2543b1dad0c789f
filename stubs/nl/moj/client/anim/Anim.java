// Stand-in for the contest host's class of the same name: an animation a test hands back.
package nl.moj.client.anim;

public interface Anim {
}
