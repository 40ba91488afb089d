package androidx.databinding;

/** Written by hand: the data binding compiler generates this interface in every app. */
public interface DataBindingComponent {
}
