// Stand-in (stubs/) for the v1_9_R2 equipment slots.
package net.minecraft.server.v1_9_R2;

public enum EnumItemSlot {
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
