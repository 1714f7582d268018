package ihor.tv.luganet.utils;

/**
 * App-wide event bus that the component hands to every presenter; no event goes through it yet.
 */
public class RxBus {
}
