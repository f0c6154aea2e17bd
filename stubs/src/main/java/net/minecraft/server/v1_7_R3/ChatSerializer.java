/* Stand-in for the server internals of v1_7_R3: reads chat JSON into a component. */
package net.minecraft.server.v1_7_R3;

public class ChatSerializer {

	public static IChatBaseComponent a(String json) {
		return new IChatBaseComponent(json);
	}
}
