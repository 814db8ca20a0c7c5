/*
 * Shows an editable table of proposal records, loaded through ContentHandler from a fixed pair of
 * paths, with buttons to save, reload, blank every cell and set the row count. The constructor
 * calls importData first, which fills the titles, widths and model fields, then builds the table
 * on that model and sets each column width by index. Each button sends its action command to
 * actionPerformed, which calls the matching method. Reload swaps in a fresh model, and save first
 * ends any cell edit still in progress.
 */
package com.raven.forms.importadados;

import contentManager.ContentHandler;
import contentManager.DataManager;
import contentManager.oldDataManager;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.TransferHandler;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import tables.ExcelAdapter;

public class Form_ImportaDadosPC extends JPanel implements ActionListener {
	// Instanciando tabelas
	private JTable table;
	private DefaultTableModel tableModelInputParam;

	// variaveis de processamento
	private String[] inputTableTitle;
	/**
	 * Column widths in pixels, one per column by index; the array needs at least as many entries
	 * as the table has columns, or the width loops throw.
	 */
	private int[] allDadosWidth;

	// path de arquivos
	private String mainPath = "/02_COMERCIAL/01_PC";
	private String finalFilePath = "/10_CONTRATO";
	/**
	 * Holds the target row count that atualizarTabela reads.
	 */
	private JTextField numLinhas;

	// copy Disable
	TransferHandler copyDisabledHandler = new TransferHandler() {
		@Override
		public int getSourceActions(JComponent c) {
			// Returning 0 offers no copy or move action, so a component using this handler cannot
			// be a drag or clipboard source.
			return 0;
		}
	};

	/**
	 * Create the panel.
	 */
	public Form_ImportaDadosPC() {
		// With a null layout every child below is placed by absolute pixel bounds.
		setLayout(null);
		setBackground(new Color(242, 242, 242));

		JPanel panel = new JPanel();
		panel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "PROPOSTAS COMERCIAIS",
				TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel.setBounds(10, 11, 1910, 776);
		panel.setOpaque(false);
		add(panel);
		panel.setLayout(null);

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setBounds(10, 25, 1890, 740);
		scrollPane.setOpaque(false);
		panel.add(scrollPane);

		// This must run before the table is built, since it sets the model and the width array
		// that the next steps read.
		importData(); // >>LOAD DATA FROM FILE<<
		// >>CRIAR TABELA E APLICAR MODELO<<
		table = new JTable(tableModelInputParam);

		table.setCellSelectionEnabled(true); // ENABLE CELL SELECTABLE
		table.getTableHeader().setReorderingAllowed(false); // DISABLE REORDER COLUNMS
		table.setRowHeight(new oldDataManager().getDefaultDEFAULT_ROW_HEIGHT()); // SET ROW HEIGHT DEFAULT

		// >>APLICAR PROPRIEDADES NOVAS NA TABELA<<
		// colunas mantem a largura definida, sem ajuste automatico
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		for (int i = 0; i < table.getColumnCount(); i++) {
			// For example, with widths {80, 120, 60}, column 1 is given 120 pixels.
			table.getColumnModel().getColumn(i).setPreferredWidth(allDadosWidth[i]);
		}
		// ============= >>ADD EXCEL ENABLES<< ===============
		new ExcelAdapter(table);

		scrollPane.setViewportView(table);

		// >>ADD SAVE BUTTON<<
		JButton btnSalvar = new JButton("Salvar");
		btnSalvar.setBounds(1788, 798, 142, 27);
		btnSalvar.addActionListener(this);
		btnSalvar.setActionCommand("salvar");
		add(btnSalvar);

		JButton btnCarregar = new JButton("Recarregar");
		btnCarregar.setActionCommand("recarregar");
		btnCarregar.addActionListener(this);
		btnCarregar.setBounds(1634, 798, 142, 27);
		add(btnCarregar);

		JButton btnLimparTabela = new JButton("Limpar Tabela");
		btnLimparTabela.addActionListener(this);
		btnLimparTabela.setActionCommand("limparTabela");
		btnLimparTabela.setBounds(20, 798, 142, 27);
		add(btnLimparTabela);

		JButton btnAtualizarLinhas = new JButton("Atualizar Linhas");
		btnAtualizarLinhas.addActionListener(this);
		btnAtualizarLinhas.setActionCommand("atualizarLinhas");
		btnAtualizarLinhas.setBounds(485, 798, 142, 27);
		add(btnAtualizarLinhas);

		numLinhas = new JTextField();
		numLinhas.setBounds(637, 798, 142, 28);
		add(numLinhas);
		numLinhas.setColumns(10);

	}

	public void importData() {
		// The returned array holds titles at index 0, widths at 1 and row data at 2; any other
		// layout fails at the casts below.
		Object[] batchData = new ContentHandler().getAllDataGeneric(mainPath, finalFilePath);

		inputTableTitle = (String[]) batchData[0];
		allDadosWidth = (int[]) batchData[1];
		Object[][] tableContent = (Object[][]) batchData[2];
		// Each call makes a new model; the table keeps showing the old one until setModel is
		// called.
		tableModelInputParam = new DefaultTableModel(tableContent, inputTableTitle);
	}

	public void saveData() {
		try {
			new ContentHandler().saveAllDataGeneric(mainPath, finalFilePath, table,
					new DataManager().getFLAG_DATA_HANDLER_PC_FORM());
			JOptionPane.showMessageDialog(null, "Arquivo salvo com sucesso!");

		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "O arquivo não foi salvo!", "Erro!", JOptionPane.ERROR_MESSAGE);
		}
	}

	public void limparTabela() {
		// Every cell is set to an empty string and no rows are removed, so the row count stays the
		// same.
		for (int i = 0; i < table.getRowCount(); i++) {
			for (int j = 0; j < table.getColumnCount(); j++) {
				table.setValueAt("", i, j);
			}
		}
	}

	public void atualizarTabela() {
		try {
			// Text that is not an integer throws NumberFormatException, which the empty catch
			// swallows, so the table is left unchanged.
			int numLines = Integer.parseInt(numLinhas.getText());
			// For example, with 5 rows, 8 appends 3 new rows sized to the column count, 2 drops
			// the last 3 rows, and 0 empties the table.
			if (numLines > table.getRowCount()) {
				while (table.getRowCount() < numLines) {
					tableModelInputParam.addRow(new DataManager().getArrayObject(table.getColumnCount()));
				}
			} else {
				while (table.getRowCount() > numLines) {
					// Rows are removed from the end so that the remaining rows keep their indexes.
					tableModelInputParam.removeRow(table.getRowCount() - 1);
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand() == "salvar") {
			// Stopping the editor commits the value being typed, so that value is included in the
			// save.
			if (table.isEditing())
				table.getCellEditor().stopCellEditing();
			saveData();
		} else if (e.getActionCommand() == "recarregar") {
			importData();
			// setModel rebuilds the columns from the new model and drops their widths, so the loop
			// sets them again.
			table.setModel(tableModelInputParam);
			for (int i = 0; i < table.getColumnCount(); i++) {
				table.getColumnModel().getColumn(i).setPreferredWidth(allDadosWidth[i]);
			}
		} else if (e.getActionCommand() == "limparTabela") {
			limparTabela();
		} else if (e.getActionCommand() == "atualizarLinhas") {
			atualizarTabela();
		}
	}
}
