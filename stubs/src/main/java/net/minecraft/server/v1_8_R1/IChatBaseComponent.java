/* Stand-in for the server internals of v1_8_R1: a chat component. */
package net.minecraft.server.v1_8_R1;

import standin.nms.ChatText;

public class IChatBaseComponent extends ChatText {

	IChatBaseComponent(String json) {
		super(json);
	}
}
