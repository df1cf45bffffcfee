// Stand-in (stubs/) for the v1_10_R1 equipment slots.
package net.minecraft.server.v1_10_R1;

public enum EnumItemSlot {
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
