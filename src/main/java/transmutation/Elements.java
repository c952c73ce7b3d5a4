/*
 * Maps the seven accepted input items to fixed {protons, neutrons} pairs. getElementFor matches by
 * item identity and returns null for anything else, and the container uses that null to decide
 * whether a stack may go to the input slots. The getters read index 0 and index 1 of a pair.
 */
package transmutation;

import unnamed.Item;

public class Elements 
{
	// Elements: protons, neutrons
	public static final int[] IRON = {26, 30};
	public static final int[] CARBON = {6, 6};
	public static final int[] GOLD = {79, 118};
	public static final int[] ICURANIUM = {92, 146};
	public static final int[] URANIUM = {92, 143};
	public static final int[] SULFUR = {16, 16};
	public static final int[] COPPER = {29, 35};
	public static final int[] TIN = {50, 69};
	
	public static int[] getElementFor(Item item)
	{
		if(item == Item.ingotIron) return IRON;
		if(item == Item.coal) return CARBON;
		if(item == Item.ingotGold) return GOLD;
		if(item == Transmutation.ICUranium) return ICURANIUM;
		if(item == Item.gunpowder) return SULFUR;
		if(item == Transmutation.copper) return COPPER;
		if(item == Transmutation.tin) return TIN;
		
		return null;
	}
	
	public static int getProtons(int[] element)
	{
		return element[0];
	}
	
	public static int getNeutrons(int[] element)
	{
		return element[1];
	}
}
