/* Stand-in for the server internals of v1_9_R2: a chat component, and the reader of chat JSON. */
package net.minecraft.server.v1_9_R2;

import standin.nms.ChatText;

public class IChatBaseComponent extends ChatText {

	IChatBaseComponent(String json) {
		super(json);
	}

	public static class ChatSerializer {

		public static IChatBaseComponent a(String json) {
			return new IChatBaseComponent(json);
		}
	}
}
