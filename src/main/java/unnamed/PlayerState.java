/*
 * Player life-cycle states. PlayerHandler waits unless the state is idle, and then sets it to
 * preparing.
 */
package unnamed;

public enum PlayerState {

	PLAYER_IDLE,
	PLAYER_PREPARING,
	PLAYER_PREPARED

}
