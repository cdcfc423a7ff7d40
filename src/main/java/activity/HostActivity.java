package activity;

/** The activity that the custom views sit in (MainActivity); their getActivity() answers none yet. */
public interface HostActivity {
}
