/*
 * Carries the options of an inbox fetch: the callback, paging, filter, an optional date window and
 * two deprecated values. It is immutable and can only be created through its Builder. The Builder
 * starts from defaults (limit 100, offset 0, the default filter, no dates). Its build method
 * checks that the date window is either fully set or fully absent before copying the fields over.
 */
package com.landevan.locpush;

public class GetInboxParameters {
    private final GetInboxCallback callback;
    private final String associatedValue;
    private final String language;
    private final int limit;
    private final int offset;
    private final InboxCenter.Filter filter;
    /**
     * Both date bounds use -1 to mean no bound, so they are either both -1 or both set.
     */
    private final long fromDate;
    private final long toDate;

    @Deprecated
    public String getAssociatedValue() {
        return associatedValue;
    }

    public GetInboxCallback getCallback() {
        return callback;
    }

    /**
     * Can be used to filter the results
     */
    public InboxCenter.Filter getFilter() {
        return filter;
    }

    public long getFromDate() {
        return fromDate;
    }

    @Deprecated
    public String getLanguage() {
        return language;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public long getToDate() {
        return toDate;
    }

    /**
     * Private, so objects come only from Builder.build, which has already checked the date pair.
     * The parameter order differs from the field order: the associated value comes first and the
     * callback second.
     */
    private GetInboxParameters(String associatedValue, GetInboxCallback callback, int limit, int offset, InboxCenter.Filter filter,
                               long fromDate, long toDate, String language) {
        this.callback = callback;
        this.associatedValue = associatedValue;
        this.limit = limit;
        this.offset = offset;
        this.filter = filter;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.language = language;
    }


    public static class Builder {

        /**
         * These defaults apply to any setter never called; for example, new Builder().build(cb)
         * fetches up to 100 messages from offset 0 with no date window.
         */
        private long fromDate = -1;
        private long toDate = -1;
        private String associatedValue = null;
        private String language = null;
        private int limit = 100;
        private int offset = 0;
        private InboxCenter.Filter filter = InboxCenter.Filter.DEFAULT;

        /**
         * Rejects a half-set window. For example, setFromDate(1000L) alone leaves toDate at -1, so
         * the second clause is true and MissingValue is thrown. Setting neither date or both
         * passes. The callback, limit and offset are passed through without any check.
         */
        public GetInboxParameters build(GetInboxCallback callback) throws MissingValue {
            if ((fromDate == -1 && toDate != -1) || (fromDate != -1 && toDate == -1)) {
                throw new MissingValue("You need to set both fromDate and toDate or don't set either!");
            }
            return new GetInboxParameters(associatedValue, callback, limit, offset, filter, fromDate, toDate, language);
        }

        @Deprecated
        public Builder setAssociatedValue(String associatedValue) {
            this.associatedValue = associatedValue;
            return this;
        }

        /**
         * Set the filter for the inbox.
         */
        public Builder setFilter(InboxCenter.Filter filter) {
            this.filter = filter;
            return this;
        }

        /**
         * Set the start date for the inbox.
         */
        public Builder setFromDate(Long fromDate) {
            if (fromDate == null) {
                this.fromDate = -1;
            } else {
                this.fromDate = fromDate;
            }
            return this;
        }

        @Deprecated
        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        /**
         * Max number of messages to retrieve.
         */
        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        /**
         * The offset of the inbox
         */
        public Builder setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        /**
         * Set the end date for the inbox.
         */
        public Builder setToDate(Long toDate) {
            // Like setFromDate, null clears the bound back to -1.
            if (toDate == null) {
                this.toDate = -1;
            } else {
                this.toDate = toDate;
            }
            return this;
        }
    }
}
