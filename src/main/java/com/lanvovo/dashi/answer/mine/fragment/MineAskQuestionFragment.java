package com.lanvovo.dashi.answer.mine.fragment;

/**
 * 我的提问列表Fragment
 */
public class MineAskQuestionFragment extends MineAskQuestionListFragment {
}
