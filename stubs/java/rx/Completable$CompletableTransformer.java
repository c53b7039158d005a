// Stand-in for RxJava 1.1's Completable.CompletableTransformer, which RxJava 1.3 (the version in the
// build) renamed Completable.Transformer. rxlifecycle 0.6.1, built against RxJava 1.1, names it in
// its transformers, so that binding an observable to an activity's lifecycle loads it. Its binary
// name is that of the nested type.
package rx;

import rx.functions.Func1;

public interface Completable$CompletableTransformer extends Func1<Completable, Completable> {
}
