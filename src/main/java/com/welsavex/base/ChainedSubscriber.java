/*
 * Builds a reactive source whose subscription wiring depends on which constructor ran. When an
 * observer subscribes, subscribeActual wraps it in a ChainObserver tagged with the mode and
 * subscribes that wrapper upstream, so nothing flows until then.
 */
package com.welsavex.base;

/**
 * mode picks the wiring: 0 subscribes an Observable through a Mapper, and 1 chains another
 * ChainedSubscriber with an IndexedMapper.
 */
public final class ChainedSubscriber extends Errors {

  public final Object source;
  public final Object function;
  public int mode;

  public ChainedSubscriber(Observable upstream, Mapper func) {
    super();
    mode = 0;
    source = upstream;
    function = func;
  }

  public ChainedSubscriber(ChainedSubscriber source, IndexedMapper function) {
    super();
    mode = 1;
    this.source = source;
    this.function = function;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void subscribeActual(Observer observer) {
    // Any mode other than 0 takes the chained path, and the ChainObserver is given this instance
    // instead of the mapper.
    switch (mode) {
      case 0:
        ((Observable) source).subscribe(new ChainObserver(observer, function, 0));
        break;
      default:
        ((Errors) source).subscribe(new ChainObserver(observer, this, 1));
        break;
    }
  }
}
