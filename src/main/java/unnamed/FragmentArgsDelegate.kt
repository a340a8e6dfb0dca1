package unnamed

import androidx.fragment.app.Fragment

/**
 * Argument delegate of a screen that is an [ArgsHolder]: getValue reads (and caches) the args
 * from [fragment]'s arguments; setValue puts them under "args_key".
 */
abstract class FragmentArgsDelegate<T>(val fragment: Fragment) : PropertyDelegate<ArgsHolder<*>, T>(fragment)
