/*
 * Lists the events that can start a sync.
 */
package unnamed;

public enum SyncTrigger {
  INITIAL_SYNC,
  AUTO_SYNC_BY_PLAYSTORE,
  AUTO_SYNC,
  RESTORE,
  PURCHASE_IN_APP,
  PURCHASE_SUBS,
  PURCHASE_CONSUME,
  CANCEL_FROM_RETRY,
}
