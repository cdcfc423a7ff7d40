package app.ralnolin;

import java.util.List;

public final class TabIndexAdapter extends J0.a_2 {
   public final List tabIndices = H4.m_2.S(new Integer[]{0, 1, 2, 3});

   @Override
   public final int a() {
      return this.tabIndices.size();
   }
}
