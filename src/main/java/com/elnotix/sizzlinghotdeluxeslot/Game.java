package com.elnotix.sizzlinghotdeluxeslot;

import android.app.Activity;

/**
 * The slot game that Continue and New game open; the game itself is not part of this source.
 */
public class Game extends Activity
{
}
