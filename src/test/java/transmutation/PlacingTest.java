/*
 * Checks that placing the accelerator turns it to match the player's yaw: 0, 90, 180 and 270 give
 * facings 2, 5, 3 and 4.
 */
package transmutation;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PlacingTest
{
	@BeforeAll
	static void load() throws Exception { Host.load(); }

	@Test
	void facingFollowsThePlayersQuarterTurn()
	{
		float[] yaws = {0F, 90F, 180F, 270F};
		int[] facings = {2, 5, 3, 4};
		for (int i = 0; i < yaws.length; i++)
		{
			assertEquals(facings[i], new Host().place(yaws[i]).getFacing(), "yaw " + yaws[i]);
		}
	}
}
