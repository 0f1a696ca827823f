/*
 * A FragmentActivity subclass with no members; MainActivity extends it.
 */
package base;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
}
