/* Stand-in for the server internals of v1_7_R2: a chat component. */
package net.minecraft.server.v1_7_R2;

import standin.nms.ChatText;

public class IChatBaseComponent extends ChatText {

	IChatBaseComponent(String json) {
		super(json);
	}
}
