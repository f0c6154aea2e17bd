/* Stand-in for the server internals of v1_8_R1: what a title packet shows. */
package net.minecraft.server.v1_8_R1;

/**
 * Only TITLE and SUBTITLE here; the server's enum also has TIMES, CLEAR and RESET.
 */
public enum EnumTitleAction {
	TITLE,
	SUBTITLE
}
