package galbedex.lib.entity

/**
 * One page of a paged list of T.
 */
class MyPage<T>
